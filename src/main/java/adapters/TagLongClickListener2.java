package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.PrimaryScreenTagListener;
import asn.ark.amazfitwatches.models.TagModel;

import java.util.ArrayList;

/**
 * Long-press handler for one tag chip. It marks the tag as eliminated on the primary screen and
 * turns that chip red.
 */
public final class TagLongClickListener2 implements View.OnLongClickListener {
    public final TagFilterAdapter2 adapter;
    public final TagFilterAdapter2.TagViewHolder holder;
    public final int position;

    public TagLongClickListener2(TagFilterAdapter2 tagFilterAdapter2, int n, TagFilterAdapter2.TagViewHolder tagViewHolder) {
        this.adapter = tagFilterAdapter2;
        this.position = n;
        this.holder = tagViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Context context = this.adapter.context;
        ArrayList<TagModel> tags = this.adapter.tags;
        int n2 = this.position;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, tags.get(n2).data + " eliminated", 0).show();
        this.holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, R.color.red)));
        this.holder.chip.setTextColor(this.adapter.context.getResources().getColor(R.color.light));
        TagModel model = this.adapter.tags.get(n2);
        // This cast holds because TagFilterAdapter2 is only ever constructed with a
        // PrimaryScreenTagListener.
        PrimaryScreen screen = ((PrimaryScreenTagListener) this.adapter.listener).primaryScreen;
        // Move the tag from the selected tags to the eliminated ones
        if (!screen.rejectedTags.contains(model.data)) {
            screen.rejectedTags.add(model.data);
        }
        screen.selectedTags.remove(model.data);
        // Returning true consumes the long press, so the chip's click listener does not fire as
        // well.
        return true;
    }
}
