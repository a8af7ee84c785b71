/*
 * Binds a list of watch faces into primary_screen_view rows. Each row shows the capitalised
 * language, the display name of the watch type, the first five characters of the date added and a
 * Glide preview. The watch type string is used twice: its display name comes from
 * WatchUtils.keyToDisplayName, and containing "GTR" selects the square image views. Taps go to
 * WatchFaceListClickListener with the bind-time position.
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
import asn.ark.amazfitwatches.models.SingleViewModel;

import app.watch.WatchUtils;

import java.util.ArrayList;

public final class WatchFaceListAdapter extends RecyclerView.Adapter<WatchFaceListAdapter.WatchFaceListViewHolder> {
   public final Context context;
   public final ArrayList<SingleViewModel> watchFaces;

   public WatchFaceListAdapter(Context context, ArrayList<SingleViewModel> watchFaces) {
      this.context = context;
      this.watchFaces = watchFaces;
   }

    /**
     * Caches the child views; this row has no size view, and the download icon is hidden once
     * here.
     */
    public final class WatchFaceListViewHolder extends RecyclerView.ViewHolder {
        public final ImageView gifSquare;
        public final ImageView realGifSquare;
        public final ImageView gif;
        public final ImageView realGif;
        public final TextView languageText;
        public final TextView downloadsText;
        public final TextView dateText;
        public final ConstraintLayout itemLayout;

        public WatchFaceListViewHolder(View itemView) {
            super(itemView);
            gifSquare = itemView.findViewById(R.id.show_gif_square);
            realGifSquare = itemView.findViewById(R.id.real_show_gif_square);
            gif = itemView.findViewById(R.id.show_gif);
            realGif = itemView.findViewById(R.id.real_show_gif);
            languageText = itemView.findViewById(R.id.show_language);
            downloadsText = itemView.findViewById(R.id.show_downloads);
            dateText = itemView.findViewById(R.id.show_date);
            itemLayout = itemView.findViewById(R.id.layout);
            ImageView downloadIcon = itemView.findViewById(R.id.downloadIcon);
            downloadIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public WatchFaceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, parent, false);
        return new WatchFaceListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WatchFaceListViewHolder holder, int position) {
        String language = this.watchFaces.get(position).getLanguage();
        // Upper-cases only the first character, so "english" becomes "English". Null passes
        // through, but an empty string makes substring(0, 1) throw.
        String capitalizedLanguage = language != null ? language.substring(0, 1).toUpperCase() + language.substring(1) : language;
        holder.languageText.setText(capitalizedLanguage);

        // The watch type key is shown in the downloads view through keyToDisplayName. A key
        // missing from the map gives null, which the TextView shows as empty text.
        String watchType = (String) WatchUtils.keyToDisplayName.get(this.watchFaces.get(position).watchType);
        holder.downloadsText.setText(watchType);

        // Keeps the first five characters; a shorter string throws
        // StringIndexOutOfBoundsException.
        String dateAdded = this.watchFaces.get(position).getDateAdded().substring(0, 5);
        holder.dateText.setText(dateAdded);

        // The preview address is downloadBaseUrl, then "preview/", then the file name.
        String previewUrl = WatchUtils.downloadBaseUrl + "preview/" + this.watchFaces.get(position).getPreviewFilename();
        
        // All four visibilities are set in each branch because recycled holders keep the earlier
        // row's state. loadgif is the Glide thumbnail until the preview loads.
        boolean isSquare = this.watchFaces.get(position).watchType.contains("GTR");
        if (isSquare) {
            holder.gifSquare.setVisibility(View.VISIBLE);
            holder.gif.setVisibility(View.GONE);
            holder.realGif.setVisibility(View.GONE);
            holder.realGifSquare.setVisibility(View.VISIBLE);
            
            com.bumptech.glide.Glide.with(context)
                .load(previewUrl)
                .thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.loadgif))
                .into(holder.realGifSquare);
        } else {
            holder.gifSquare.setVisibility(View.GONE);
            holder.gif.setVisibility(View.VISIBLE);
            holder.realGifSquare.setVisibility(View.GONE);
            holder.realGif.setVisibility(View.VISIBLE);
            
            com.bumptech.glide.Glide.with(context)
                .load(previewUrl)
                .thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.loadgif))
                .into(holder.realGif);
        }

        // The listener keeps this bind-time position, not the item itself.
        holder.itemLayout.setOnClickListener(new WatchFaceListClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.watchFaces.size();
    }
}
