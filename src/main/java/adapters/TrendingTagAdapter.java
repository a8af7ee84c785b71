/*
 * Binds the trending screen's tags to chips, one per TagModel. The selected tag is drawn light
 * with dark text, and every other tag is drawn dark with light text. Each chip's tap goes to a
 * TrendingTagClickListener for its position, which moves the selection and reruns the watch-face
 * query.
 */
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

public final class TrendingTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<TagModel> tags;
    public final TrendingTagListener listener;

    public TrendingTagAdapter(Context context, ArrayList<TagModel> tags, TrendingActivityTagListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_tag_filter, parent, false);
        return new TrendingTagHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrendingTagHolder holder = (TrendingTagHolder) viewHolder;
        String showdata = tags.get(position).getShowdata();
        holder.chip.setText(showdata);
        // Both branches set background and text colour, so a recycled chip never keeps the other
        // state's colours.
        if (tags.get(position).selected) {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.light)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.dark));
        } else {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.dark)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        holder.chip.setOnClickListener(new TrendingTagClickListener(this, position));
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type makes every row its own type, so RecyclerView only
        // reuses a holder for the same position. onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return position;
    }

    /**
     * TrendingActivityTagListener implements this, since the constructor stores one in a field of
     * this type.
     */
    public interface TrendingTagListener {
        void openWatchFaceTag(int position);
    }

    public final class TrendingTagHolder
    extends RecyclerView.ViewHolder {
        public final Chip chip;

        public TrendingTagHolder(View view) {
            super(view);
            this.chip = view.findViewById(R.id.tagfilter);
        }
    }
}
