/*
 * Binds a list of TagModel entries to chips on the primary screen, one chip per tag, showing each
 * tag's text and checked state. A tag whose data is in the primary screen's rejectedTags is drawn
 * red with light text, and any other tag gets the default colours its holder captured when it was
 * created. Taps go to a TagClickListener and long presses to a TagRejectLongClickListener, both
 * built from this adapter and the bound position. The listener is cast to PrimaryScreenTagListener
 * to reach that screen. The constructor accepts only that type, so the cast holds.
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
import asn.ark.amazfitwatches.activites.PrimaryScreenTagListener;
import asn.ark.amazfitwatches.models.TagModel;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class PrimaryScreenTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list is held by reference, so the item count and every position read come straight from
     * the caller's list.
     */
    public final ArrayList<TagModel> tags;
    public final TagListener listener;

    public PrimaryScreenTagAdapter(Context context, ArrayList<TagModel> tags, PrimaryScreenTagListener listener) {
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
        return new TagViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        String showdata = tags.get(position).getShowdata();
        tagViewHolder.chip.setText(showdata);
        tagViewHolder.chip.setChecked(tags.get(position).selected);
        // A recycled holder may still show another tag's red, so every bind colours the chip by
        // whether this tag is eliminated on the primary screen.
        boolean eliminated = ((PrimaryScreenTagListener) this.listener).primaryScreen.rejectedTags.contains(tags.get(position).data);
        tagViewHolder.chip.setChipBackgroundColor(eliminated ? ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.red)) : tagViewHolder.background);
        tagViewHolder.chip.setTextColor(eliminated ? ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.light)) : tagViewHolder.textColors);
        // Both listeners keep the position from bind time, so after entries move the chips must be
        // rebound before their clicks point at the right tag.
        tagViewHolder.chip.setOnClickListener(new TagClickListener(this, position));
        tagViewHolder.chip.setOnLongClickListener(new TagRejectLongClickListener(this, position, tagViewHolder));
    }

    /**
     * Check and uncheck callbacks. PrimaryScreenTagListener implements this, since the constructor
     * stores one in a field of this type.
     */
    public interface TagListener {
        void onItemChecked(TagModel tag);

        void onItemUnchecked(TagModel tag);
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;
        public final ColorStateList background;
        public final ColorStateList textColors;

        public TagViewHolder(View view) {
            super(view);
            this.chip = view.findViewById(R.id.tagfilter);
            // Read once from the freshly inflated chip, before any bind recolours it, so that
            // non-eliminated tags can be put back to the layout's own colours.
            this.background = this.chip.getChipBackgroundColor();
            this.textColors = this.chip.getTextColors();
        }
    }
}
