package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.TrendingActivityTagListener;
import asn.ark.amazfitwatches.models.TagModel;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/**
 * A single-choice row of trending filter chips. The selected chip is light with dark text, and the
 * others are dark with light text.
 */
public final class TrendingTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<TagModel> tags;
    public final TrendingTagListener listener;

    public TrendingTagAdapter(Context context, ArrayList arrayList, TrendingActivityTagListener trendingActivityTagListener) {
        this.context = context;
        this.tags = arrayList;
        this.listener = trendingActivityTagListener;
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_tag_filter, recyclerView, false);
        return new TrendingTagHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        TrendingTagHolder holder = (TrendingTagHolder) viewHolder;
        ArrayList<TagModel> tags = this.tags;
        String showdata = tags.get(n).getShowdata();
        holder.chip.setText(showdata);
        // Both branches set both colours because holders are recycled. Without that, a chip that
        // was once selected would keep the light style.
        if (tags.get(n).selected) {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.light)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.dark));
        } else {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.dark)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        // Rebuilt on every bind, so the click applies to the current position.
        TagFilterClickListener2 clickListener = new TagFilterClickListener2(this, n);
        holder.chip.setOnClickListener(clickListener);
    }

    @Override
    public final long getItemId(int n) {
        // Both methods return the position unchanged, so every row gets its own distinct value.
        return n;
    }

    @Override
    public final int getItemViewType(int n) {
        return n;
    }

    public interface TrendingTagListener {
        void openWatchFaceTag(int position);
    }

    public final class TrendingTagHolder
    extends RecyclerView.ViewHolder {
        public final Chip chip;

        public TrendingTagHolder(View view) {
            super(view);
            this.chip = (Chip) view.findViewById(R.id.tagfilter);
        }
    }
}
