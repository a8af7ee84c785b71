/*
 * Renders each SingleViewModel in watchFaces as a row of the primary_screen_view layout and hands
 * taps to CustomWatchFaceClickListener, which reads this adapter's watchFaces and host back when a
 * row is tapped. Binding fills the text views, switches the compatibility and lock badges, and
 * loads a preview with Glide from WatchUtils.downloadBaseUrl. The watch type decides whether the
 * square image views or the other pair is shown. The list is held by reference, so edits to it
 * appear only after the RecyclerView is notified.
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
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.models.SingleViewModel;

import app.callbacks.CustomWatchFaceRef;
import app.watch.WatchUtils;

import java.util.ArrayList;

public final class CustomWatchFaceAdapter extends RecyclerView.Adapter<CustomWatchFaceAdapter.WatchFaceViewHolder> {
    /**
     * Declared as the empty listener interface, but the constructor only accepts a
     * CustomWatchFaceRef, which the click listener casts back to reach the hosting CustomWatchFace
     * activity.
     */
    public final CustomWatchFaceListener host;
    public final Context context;
    public final ArrayList<SingleViewModel> watchFaces;

    /**
     * Has no methods; it only gives host a declared type.
     */
    public interface CustomWatchFaceListener {
    }

    public CustomWatchFaceAdapter(CustomWatchFace context, ArrayList<SingleViewModel> watchFaces, CustomWatchFaceRef host) {
        this.context = context;
        this.watchFaces = watchFaces;
        this.host = host;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public final class WatchFaceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView gif;
        public final ImageView gif2;
        public final ImageView gifSquare;
        public final ImageView langChange;
        public final ImageView locked;
        public final ConstraintLayout mainLayout;
        public final ImageView realGifSquare;
        public final TextView showDate;
        public final TextView showDownloads;
        public final TextView showLanguage;
        public final TextView showSize;

        public WatchFaceViewHolder(View itemView) {
            super(itemView);
            this.locked = itemView.findViewById(R.id.lockedIcon);
            this.gifSquare = itemView.findViewById(R.id.show_gif_square);
            this.realGifSquare = itemView.findViewById(R.id.real_show_gif_square);
            this.gif = itemView.findViewById(R.id.show_gif);
            this.gif2 = itemView.findViewById(R.id.real_show_gif);
            this.showLanguage = itemView.findViewById(R.id.show_language);
            this.showDownloads = itemView.findViewById(R.id.show_downloads);
            this.showDate = itemView.findViewById(R.id.show_date);
            this.showSize = itemView.findViewById(R.id.show_size);
            this.mainLayout = itemView.findViewById(R.id.layout);
            // The download icon is hidden here, once per created row, and binding never shows it
            // again.
            itemView.findViewById(R.id.downloadIcon).setVisibility(View.GONE);
            this.langChange = itemView.findViewById(R.id.language_change);
        }
    }

    @Override
    public WatchFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, parent, false);
        return new WatchFaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WatchFaceViewHolder holder, int position) {
        // Language text goes into showDownloads and the size string into showLanguage; a
        // getSizeNew() of 512 reads "512 KB".
        String language = this.watchFaces.get(position).getLanguage();
        holder.showDownloads.setText(language);
        String downloads = this.watchFaces.get(position).getSizeNew() + " KB";
        holder.showLanguage.setText(downloads);
        // Date and size views are blanked on every bind, so no text from the layout or from an
        // earlier row stays in them.
        holder.showDate.setText("");
        holder.showSize.setText("");
        // Both badges are set in both branches because a recycled holder keeps whatever visibility
        // its previous row gave it.
        if (this.watchFaces.get(position).isCompatibility()) {
            holder.langChange.setVisibility(View.VISIBLE);
        } else {
            holder.langChange.setVisibility(View.GONE);
        }
        if (this.watchFaces.get(position).isLocked()) {
            holder.locked.setVisibility(View.VISIBLE);
        } else {
            holder.locked.setVisibility(View.GONE);
        }
        // The address is downloadBaseUrl followed by "preview/" and the file name, so a file name
        // of face.gif is fetched as downloadBaseUrl + "preview/face.gif".
        String imageURL = WatchUtils.downloadBaseUrl + "preview/" + this.watchFaces.get(position).getPreviewFilename();
        // A watch type containing "GTR" shows the two square views and hides the other two; any
        // other type does the reverse. The loadgif drawable is the Glide thumbnail, shown until
        // the preview arrives.
        if (this.watchFaces.get(position).watchType.contains("GTR")) {
            holder.gifSquare.setVisibility(View.VISIBLE);
            holder.gif.setVisibility(View.GONE);
            holder.gif2.setVisibility(View.GONE);
            holder.realGifSquare.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this.context).load(imageURL).thumbnail(com.bumptech.glide.Glide.with(this.context).load(R.drawable.loadgif)).into(holder.realGifSquare);
        } else {
            holder.gifSquare.setVisibility(View.GONE);
            holder.gif.setVisibility(View.VISIBLE);
            holder.realGifSquare.setVisibility(View.GONE);
            holder.gif2.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this.context).load(imageURL).thumbnail(com.bumptech.glide.Glide.with(this.context).load(R.drawable.loadgif)).into(holder.gif2);
        }
        com.bumptech.glide.Glide.with(this.context).load(imageURL).thumbnail(com.bumptech.glide.Glide.with(this.context).load(R.drawable.loadgif)).into(holder.gif2);
        // A new listener per bind captures this position, and the tap reads whatever item is at
        // that index in watchFaces at that moment.
        holder.mainLayout.setOnClickListener(new CustomWatchFaceClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.watchFaces.size();
    }
}
