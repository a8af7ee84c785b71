/*
 * Shows watch-face items as cards, filling in the download count and the language text and loading
 * an animated preview through Glide. While the preview loads, Glide shows the loadgif drawable as
 * a thumbnail. The preview URL is WatchUtils.downloadBaseUrl followed by "preview/" and the item's
 * preview filename. Items whose watchType contains "GTR" use the square pair of image views, and
 * all other items use the round pair. Each card's layout gets a ShowClickListener for its
 * position, and that listener opens the detail screen from this adapter's context.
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

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.TrendingActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import java.util.ArrayList;

public final class ShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<SingleViewModel> items;

    /**
     * Only a TrendingActivity is accepted, but it is stored as a plain Context, which is used for
     * inflating, for Glide and by ShowClickListener to start activities.
     */
    public ShowAdapter(TrendingActivity context, ArrayList<SingleViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, parent, false);
        return new ShowViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
        // getDownloads must not return null here, or the toString call throws.
        String downloads = items.get(position).getDownloads().toString();
        showViewHolder.downloads.setText(downloads);
        String language = items.get(position).getLanguage();
        if (language != null && !language.isEmpty()) {
            // Only the first character is upper-cased, so "english" becomes "English". A null or
            // empty language passes unchanged to setText.
            language = language.substring(0, 1).toUpperCase() + language.substring(1);
        }
        showViewHolder.language.setText(language);
        // Size and date are blanked on every bind, so a recycled card never keeps text from an
        // earlier item.
        showViewHolder.size.setText("");
        showViewHolder.date.setText("");
        // For a preview filename "a.gif" this gives downloadBaseUrl + "preview/a.gif".
        String previewUrl = WatchUtils.downloadBaseUrl + "preview/" + items.get(position).getPreviewFilename();
        // watchType must not be null here, or contains throws.
        // GTR watches get the square preview, the others the round one
        if (items.get(position).watchType.contains("GTR")) {
            // All four views are set in both branches because holders are recycled, and a card
            // last used for the other shape must be reset.
            showViewHolder.gifSquare.setVisibility(View.VISIBLE);
            showViewHolder.gif.setVisibility(View.GONE);
            showViewHolder.realGif.setVisibility(View.GONE);
            showViewHolder.realGifSquare.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(previewUrl).thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.loadgif)).into(showViewHolder.realGifSquare);
        } else {
            showViewHolder.gifSquare.setVisibility(View.GONE);
            showViewHolder.gif.setVisibility(View.VISIBLE);
            showViewHolder.realGifSquare.setVisibility(View.GONE);
            showViewHolder.realGif.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(previewUrl).thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.loadgif)).into(showViewHolder.realGif);
        }
        showViewHolder.layout.setOnClickListener(new ShowClickListener(this, position));
    }

    /**
     * Each shape has two image views. The real* view receives the Glide image, and its partner is
     * only shown or hidden alongside it.
     */
    public final class ShowViewHolder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView downloads;
        public final ImageView gif;
        public final ImageView gifSquare;
        public final TextView language;
        public final ConstraintLayout layout;
        public final TextView size;
        public final ImageView realGifSquare;
        public final ImageView realGif;

        public ShowViewHolder(View view) {
            super(view);
            this.gifSquare = view.findViewById(R.id.show_gif_square);
            this.realGifSquare = view.findViewById(R.id.real_show_gif_square);
            this.gif = view.findViewById(R.id.show_gif);
            this.realGif = view.findViewById(R.id.real_show_gif);
            this.language = view.findViewById(R.id.show_language);
            this.downloads = view.findViewById(R.id.show_downloads);
            this.date = view.findViewById(R.id.show_date);
            this.size = view.findViewById(R.id.show_size);
            this.layout = view.findViewById(R.id.layout);
        }
    }
}
