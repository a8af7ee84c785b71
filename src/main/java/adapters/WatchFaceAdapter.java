/*
 * Lists watch faces inside the single-face screen using the home row layout. Each bind fills
 * downloads and a capitalized language, blanks size and date, and shows the language-change icon
 * for compatible faces. It then loads the preview through Glide into the square or round view
 * chosen by watchType. A tap is handled by WatchFaceClickListener, which opens
 * SingleWatchFaceActivity for the face at the bound position.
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
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.bumptech.glide.Glide;

import app.watch.WatchUtils;

import java.util.ArrayList;

public final class WatchFaceAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Read by index both here and by WatchFaceClickListener; the adapter never modifies it.
     */
    public final ArrayList<SingleViewModel> watchFaces;

    /**
     * Holds the round and square preview pairs plus the compatibility icon; onBindViewHolder
     * decides which are visible.
     */
    public final class WatchFaceItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView downloadsText;
        public final ImageView languageChangeIcon;
        public final TextView languageText;
        public final ConstraintLayout layout;
        public final ImageView realShowGif;
        public final ImageView realShowGifSquare;
        public final TextView sizeText;
        public final ImageView showGif;
        public final ImageView showGifSquare;

        public WatchFaceItemViewHolder(View itemView) {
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
            this.languageChangeIcon = itemView.findViewById(R.id.language_change);
        }
    }


    //Constructor to initialize context and list
    public WatchFaceAdapter(SingleWatchFaceActivity context, ArrayList<SingleViewModel> watchFaces) {
        // A SingleWatchFaceActivity is stored as the Context used for inflation, Glide and
        // starting the next screen.
        this.context = context;
        this.watchFaces = watchFaces;
    }

    //Create the view for each item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, parent, false);
        return new WatchFaceItemViewHolder(view);
    }

    //This function binds the data in the items, it also shows the language available of the watchface
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WatchFaceItemViewHolder)holder).downloadsText.setText(this.watchFaces.get(position).getDownloads().toString());

        String language = this.watchFaces.get(position).getLanguage();
        if (language != null) {
            // Upper-cases only the first character, e.g. "english" becomes "English"; a null
            // language is passed on unchanged.
            language = language.substring(0, 1).toUpperCase() + language.substring(1);
        }

        ((WatchFaceItemViewHolder)holder).languageText.setText(language);
        ((WatchFaceItemViewHolder)holder).sizeText.setText("");
        ((WatchFaceItemViewHolder)holder).dateText.setText("");
        // Built as downloadBaseUrl + "preview/" + the face's preview filename.
        String previewUrl = WatchUtils.downloadBaseUrl + "preview/" + this.watchFaces.get(position).getPreviewFilename();
        // The icon is set to GONE for other faces, since a recycled row may still show it from its
        // last face.
        if ((this.watchFaces.get(position).isCompatibility())){
            ((WatchFaceItemViewHolder)holder).languageChangeIcon.setVisibility(View.VISIBLE);
        }else{
            ((WatchFaceItemViewHolder)holder).languageChangeIcon.setVisibility(View.GONE);
        }

        // A watchType containing "GTR" selects the square views and anything else the round ones.
        // All four visibilities are set in each branch to undo a recycled row's previous shape.
        if (this.watchFaces.get(position).watchType.contains("GTR")) {
            ((WatchFaceItemViewHolder)holder).showGifSquare.setVisibility(View.VISIBLE);
            ((WatchFaceItemViewHolder)holder).showGif.setVisibility(View.GONE);
            ((WatchFaceItemViewHolder)holder).realShowGif.setVisibility(View.GONE);
            ((WatchFaceItemViewHolder)holder).realShowGifSquare.setVisibility(View.VISIBLE);
            // Glide shows the loadgif drawable as a thumbnail while previewUrl loads into the
            // visible square view.
            Glide.with(this.context).load(previewUrl).thumbnail(Glide.with(this.context).load(R.drawable.loadgif)).into(((WatchFaceItemViewHolder)holder).realShowGifSquare);

        } else {
            ((WatchFaceItemViewHolder)holder).showGifSquare.setVisibility(View.GONE);
            ((WatchFaceItemViewHolder)holder).showGif.setVisibility(View.VISIBLE);
            ((WatchFaceItemViewHolder)holder).realShowGifSquare.setVisibility(View.GONE);
            ((WatchFaceItemViewHolder)holder).realShowGif.setVisibility(View.VISIBLE);
            // Same load as in the square branch, aimed at the round view.
            Glide.with(this.context).load(previewUrl).thumbnail(Glide.with(this.context).load(R.drawable.loadgif)).into(((WatchFaceItemViewHolder)holder).realShowGif);

        }
        ((WatchFaceItemViewHolder)holder).layout.setOnClickListener(new WatchFaceClickListener(this, position));
    }


    //Getter function to get the  number of items in the watchfaces list
    @Override
    public int getItemCount() {
        // There is no header slot, so adapter positions equal list indices.
        return this.watchFaces.size();
    }
}
