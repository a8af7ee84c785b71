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

/**
 * One card per watch face. The preview view used depends on the watch type.
 */
public final class ShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<SingleViewModel> items;

    /**
     * Only a TrendingActivity is accepted as context.
     */
    public ShowAdapter(TrendingActivity trendingActivity, ArrayList arrayList) {
        this.context = trendingActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, recyclerView, false);
        return new ShowViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
        ArrayList<SingleViewModel> items = this.items;
        String downloads = items.get(n).getDownloads().toString();
        showViewHolder.downloads.setText(downloads);
        String language = items.get(n).getLanguage();
        // Capitalises the first letter, e.g. "english" becomes "English". Null or empty values are
        // shown unchanged.
        if (language != null && !language.isEmpty()) {
            language = language.substring(0, 1).toUpperCase() + language.substring(1);
        }
        showViewHolder.language.setText(language);
        // Cleared on every bind, so a recycled card never keeps the previous item's text.
        showViewHolder.size.setText("");
        showViewHolder.date.setText("");
        // Built from the download base URL, then "preview/", then the item's file name.
        String previewUrl = WatchUtils.downloadBaseUrl + "preview/" + items.get(n).getPreviewFilename();
        // watchType must not be null here, or contains throws.
        boolean bl = items.get(n).watchType.contains("GTR");
        Context context = this.context;
        ImageView imageView = showViewHolder.gifSquare;
        ImageView imageView2 = showViewHolder.gif;
        ImageView imageView3 = showViewHolder.realGifSquare;
        ImageView imageView4 = showViewHolder.realGif;
        // GTR watches get the square preview, the others the round one
        if (bl) {
            // Visibility 0 is VISIBLE and 8 is GONE. All four views are set in both branches
            // because holders are recycled, and a card last used for the other shape must be
            // reset.
            imageView.setVisibility(0);
            imageView2.setVisibility(8);
            imageView4.setVisibility(8);
            imageView3.setVisibility(0);
            com.bumptech.glide.Glide.with(context).load(previewUrl).thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.loadgif)).into(imageView3);
        } else {
            imageView.setVisibility(8);
            imageView2.setVisibility(0);
            imageView3.setVisibility(8);
            imageView4.setVisibility(0);
            com.bumptech.glide.Glide.with(context).load(previewUrl).thumbnail(com.bumptech.glide.Glide.with(context).load(R.drawable.loadgif)).into(imageView4);
        }
        // Captures the position at bind time, so a click opens the item this card was bound to.
        ShowClickListener showClickListener = new ShowClickListener(this, n);
        showViewHolder.layout.setOnClickListener(showClickListener);
    }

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
            this.gifSquare = (ImageView) view.findViewById(R.id.show_gif_square);
            this.realGifSquare = (ImageView) view.findViewById(R.id.real_show_gif_square);
            this.gif = (ImageView) view.findViewById(R.id.show_gif);
            this.realGif = (ImageView) view.findViewById(R.id.real_show_gif);
            this.language = (TextView) view.findViewById(R.id.show_language);
            this.downloads = (TextView) view.findViewById(R.id.show_downloads);
            this.date = (TextView) view.findViewById(R.id.show_date);
            this.size = (TextView) view.findViewById(R.id.show_size);
            this.layout = (ConstraintLayout) view.findViewById(R.id.layout);
            // Looked up but not kept.
            ImageView downloadIcon = (ImageView) view.findViewById(R.id.downloadIcon);
        }
    }
}
