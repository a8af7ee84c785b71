/*
 * Shows each TagModel as a Material Chip labelled with its show text. The chip is coloured red,
 * green or yellow when the tag's data names that colour. A tap goes to TagFilterClickListener,
 * which reads tags and callback back from this adapter to run a search. The callback passed in is
 * a FindWatchesActivity.FindWatchesHandler, even though the field is typed as the
 * TagFilterCallback interface.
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
import asn.ark.amazfitwatches.activites.FindWatchesActivity;
import asn.ark.amazfitwatches.models.TagModel;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class TagFilterAdapter extends RecyclerView.Adapter<TagFilterAdapter.TagChipViewHolder> {
    /**
     * Has to be a FindWatchesHandler, because TagFilterClickListener casts it to that type.
     */
    public final TagFilterCallback callback;
    public final Context context;
    public final ArrayList<TagModel> tags;

    public interface TagFilterCallback {
        void onTagSelected(String tag);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it stays tied to a tag only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row it was made
        // for. This is why the colour code below never has to reset a chip that matched no colour.
        return position;
    }

    public TagFilterAdapter(Context context, ArrayList<TagModel> data, FindWatchesActivity.FindWatchesHandler callback) {
        this.context = context;
        this.tags = data;
        this.callback = callback;
    }

    @Override
    public TagChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_tag_filter, parent, false);
        return new TagChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagChipViewHolder holder, int position) {
        String showdata = this.tags.get(position).getShowdata();
        holder.chip.setText(showdata);
        // Compared without regard to case, so "Red" or "RED" also match; data must not be null.
        // The three tests use different words, so at most one matches.
        if (this.tags.get(position).data.equalsIgnoreCase("red")) {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.redTagCategories)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        if (this.tags.get(position).data.equalsIgnoreCase("green")) {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.greenTagCategories)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        if (this.tags.get(position).data.equalsIgnoreCase("yellow")) {
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.yellowTagCategories)));
            holder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        // The listener captures the position and uses it for the search run on tap.
        holder.chip.setOnClickListener(new TagFilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    public final class TagChipViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public TagChipViewHolder(View view) {
            super(view);
            this.chip = view.findViewById(R.id.tagfilter);
        }
    }
}
