/*
 * Feeds the home list: getItemViewType marks slot 0 as type 1 and every other slot as type 2, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either wires the builder
 * card or fills a face row from watchFaces. The card click reaches the hosting PrimaryScreen
 * through the listener to log an analytics event and open CustomWatchFace. A row click opens
 * SingleWatchFaceActivity with the face as the "object" extra, and preview images load through
 * Glide from WatchUtils.downloadBaseUrl.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.CustomWatchFace;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.PrimaryScreenBuildListener;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

import com.bumptech.glide.Glide;

import listeners.PrimaryScreenListener;

import app.watch.WatchUtils;

import java.util.ArrayList;

/**
 * Home list: slot 0 is a card leading to the custom watch face builder, every other slot a watch
 * face row. Item count is watchFaces.size() + 1 and slot i shows watchFaces.get(i - 1), so every
 * face is drawn after the card.
 */
public final class PrimaryScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context that Glide loads with and from which a row click starts SingleWatchFaceActivity.
     */
    public final Context context;
    /**
     * Declared as PrimaryScreenListener but set from a PrimaryScreenBuildListener; the card click
     * casts it back to that type to reach this$0.
     */
    public final PrimaryScreenListener listener;
    /**
     * Faces shown from slot 1 on; the adapter reads this list but never changes it.
     */
    public final ArrayList<SingleViewModel> watchFaces;

    public static final class CustomWatchFaceViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;

        public CustomWatchFaceViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.build_custom_watch_view_container);
        }

    }

    /**
     * Holds both a round and a square pair of preview views; onBindViewHolder shows one pair and
     * hides the other for each face.
     */
    public final class WatchFaceViewHolder extends RecyclerView.ViewHolder {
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

        //initializing the variables
        public WatchFaceViewHolder(View itemView) {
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


    //initializing the constructor
    public PrimaryScreenAdapter(Context context, ArrayList<SingleViewModel> watchFaces, PrimaryScreenBuildListener listener) {
        this.context = context;
        this.watchFaces = watchFaces;
        this.listener = listener;
    }

    /**
     * Type 1 is the builder card, which appears only at slot 0; type 2 is a face row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_primary_screen_to_custom_watch_face, parent, false);
                return new CustomWatchFaceViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.primary_screen_view, parent, false);
                return new WatchFaceViewHolder(view);
            }
            default: {
                // Not reached, since getItemViewType only returns 1 or 2.
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        // Branches on the type set in getItemViewType, so the holder cast in each branch matches
        // what onCreateViewHolder built.
        int viewType = holder.getItemViewType();
        if (viewType == 1) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Logs the redirect and opens the custom watch face builder
                    PrimaryScreen screen = ((PrimaryScreenBuildListener) listener).this$0;
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "primaryScreen");
                    screen.firebaseAnalytics.logEvent("CustomActivityRedirect", bundle);
                    screen.startActivity(new Intent(screen, CustomWatchFace.class));
                }
            };
            ((CustomWatchFaceViewHolder)holder).container.setOnClickListener(clickListener);
            // The card binds no face data, so binding stops here.
            return;
        }
        if (viewType != 2) {
            return;
        }
        // The card takes slot 0, so the face of a row sits one index lower in watchFaces.
        int position = adapterPosition - 1;
        ((WatchFaceViewHolder) holder).downloadsText.setText(this.watchFaces.get(position).getDownloads().toString());

        // Capitalizes only the first letter, e.g. "english" becomes "English"; a null language
        // skips this and goes to setText unchanged.
        String language = this.watchFaces.get(position).getLanguage();
        if (language != null) {
            language = language.substring(0, 1).toUpperCase() + language.substring(1);
        }

        ((WatchFaceViewHolder) holder).languageText.setText(language);
        ((WatchFaceViewHolder) holder).sizeText.setText("");
        ((WatchFaceViewHolder) holder).dateText.setText("");
        // For example, a preview filename "a.gif" gives downloadBaseUrl followed by
        // "preview/a.gif".
        String previewUrl = WatchUtils.downloadBaseUrl + "preview/" + this.watchFaces.get(position).getPreviewFilename();
        // The language-change icon shows only for faces flagged by isCompatibility, and it is
        // hidden otherwise so a recycled row drops it.
        if ((this.watchFaces.get(position).isCompatibility())){
            ((WatchFaceViewHolder)holder).languageChangeIcon.setVisibility(View.VISIBLE);
        }else{
            ((WatchFaceViewHolder)holder).languageChangeIcon.setVisibility(View.GONE);
        }
        // Any watchType containing "GTR" uses the square views and all others use the round ones.
        // Both branches set all four visibilities because a recycled holder keeps whatever the
        // previous face set.
        if (this.watchFaces.get(position).watchType.contains("GTR")) {
            ((WatchFaceViewHolder) holder).showGifSquare.setVisibility(View.VISIBLE);
            ((WatchFaceViewHolder) holder).showGif.setVisibility(View.GONE);
            ((WatchFaceViewHolder) holder).realShowGif.setVisibility(View.GONE);
            ((WatchFaceViewHolder) holder).realShowGifSquare.setVisibility(View.VISIBLE);
            // The loadgif drawable is shown as a thumbnail until the preview at previewUrl
            // arrives.
            Glide.with(this.context).load(previewUrl).thumbnail(Glide.with(this.context).load(R.drawable.loadgif)).into(((WatchFaceViewHolder)holder).realShowGifSquare);
        } else {
            ((WatchFaceViewHolder) holder).showGifSquare.setVisibility(View.GONE);
            ((WatchFaceViewHolder) holder).showGif.setVisibility(View.VISIBLE);
            ((WatchFaceViewHolder) holder).realShowGifSquare.setVisibility(View.GONE);
            ((WatchFaceViewHolder) holder).realShowGif.setVisibility(View.VISIBLE);

            Glide.with(this.context).load(previewUrl).thumbnail(Glide.with(this.context).load(R.drawable.loadgif)).into(((WatchFaceViewHolder)holder).realShowGif);
        }
        // The listener captures this row's list index, so a click opens whatever face sits at that
        // index when tapped; the face is passed only as the Intent extra.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SingleWatchFaceActivity.class);
                intent.putExtra("object", watchFaces.get(position));
                Log.d("setting", "onClick: " + watchFaces.get(position).getSize());
                context.startActivity(intent);
            }
        };
        ((WatchFaceViewHolder)holder).layout.setOnClickListener(clickListener);
    }



    @Override
    public int getItemCount() {
        // One extra slot for the builder card, so an empty watchFaces still shows the card alone.
        return watchFaces.size() + 1;
    }
}
