/*
 * Renders search results with the same row layout as the home list. Each bind fills in downloads
 * and a capitalized language, blanks size and date, and loads the preview through Glide into the
 * square or round view chosen by watchType. The layout's download icon is hidden once per holder.
 * A tap goes to SearchResultClickListener, which opens SingleWatchFaceActivity for the result at
 * the bound position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SearchActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.bumptech.glide.Glide;

import app.watch.WatchUtils;

import java.util.ArrayList;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Results in display order; the adapter only reads this list, and the click listener reads it
     * again by index.
     */
    public final ArrayList<SingleViewModel> searchResults;

    public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView downloadsText;
        public final TextView languageText;
        public final ConstraintLayout layout;
        public final ImageView realShowGif;
        public final ImageView realShowGifSquare;
        public final TextView sizeText;
        public final ImageView showGif;
        public final ImageView showGifSquare;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            this.showGifSquare = itemView.findViewById(R.id.show_gif_square);
            this.realShowGifSquare = itemView.findViewById(R.id.real_show_gif_square);
            this.showGif = itemView.findViewById(R.id.show_gif);
            this.realShowGif = itemView.findViewById(R.id.real_show_gif);
            this.languageText = itemView.findViewById(R.id.show_language);
            this.downloadsText = itemView.findViewById(R.id.show_downloads);
            this.dateText = itemView.findViewById(R.id.show_date);
            this.sizeText = itemView.findViewById(R.id.show_size);
            this.layout = itemView.findViewById(R.id.layout);
            // Hidden in the constructor rather than on bind, since nothing in this adapter ever
            // shows it again.
            ImageView downloadIcon = itemView.findViewById(R.id.downloadIcon);
            downloadIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Takes a SearchActivity and stores it as a plain Context for inflation, Glide and starting
     * activities.
     */
    public SearchResultAdapter(SearchActivity context, ArrayList<SingleViewModel> searchResults) {
        this.context = context;
        this.searchResults = searchResults;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, parent, false);

        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchResultViewHolder)holder).downloadsText.setText(this.searchResults.get(position).getDownloads().toString());

        String language = this.searchResults.get(position).getLanguage();
        if (language != null) {
            // For example, "english" becomes "English"; null stays null.
            language = language.substring(0, 1).toUpperCase() + language.substring(1);
        }

        ((SearchResultViewHolder)holder).languageText.setText(language);
        ((SearchResultViewHolder)holder).sizeText.setText("");
        ((SearchResultViewHolder)holder).dateText.setText("");
        // The preview address is downloadBaseUrl plus "preview/" plus the result's preview
        // filename.
        String previewUrl = WatchUtils.downloadBaseUrl + "preview/" + this.searchResults.get(position).getPreviewFilename();
        // Faces whose watchType contains "GTR" use the square view pair and all others use the
        // round pair. Every visibility is set in both branches so a recycled row never keeps the
        // other shape visible.
        if (this.searchResults.get(position).watchType.contains("GTR")) {
            ((SearchResultViewHolder)holder).showGifSquare.setVisibility(View.VISIBLE);
            ((SearchResultViewHolder)holder).showGif.setVisibility(View.GONE);
            ((SearchResultViewHolder)holder).realShowGif.setVisibility(View.GONE);
            ((SearchResultViewHolder)holder).realShowGifSquare.setVisibility(View.VISIBLE);
            // loadgif stands in as the thumbnail while the preview downloads.
            Glide.with(this.context).load(previewUrl).thumbnail(Glide.with(this.context).load(R.drawable.loadgif)).into(((SearchResultViewHolder)holder).realShowGifSquare);

        } else {
            ((SearchResultViewHolder)holder).showGifSquare.setVisibility(View.GONE);
            ((SearchResultViewHolder)holder).showGif.setVisibility(View.VISIBLE);
            ((SearchResultViewHolder)holder).realShowGifSquare.setVisibility(View.GONE);
            ((SearchResultViewHolder)holder).realShowGif.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(previewUrl).thumbnail(Glide.with(this.context).load(R.drawable.loadgif)).into(((SearchResultViewHolder)holder).realShowGif);

        }
        ((SearchResultViewHolder)holder).layout.setOnClickListener(new SearchResultClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // There is no header slot here, so positions map straight to list indices.
        return searchResults.size();
    }


}
