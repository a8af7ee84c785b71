/*
 * Eliminates a primary-screen tag on a long press. It shows a toast naming the tag, paints the
 * chip red with light text straight away, and moves the tag's data from the screen's selectedTags
 * into its rejectedTags. Returning true consumes the long press, so the chip's click handler does
 * not also run for the same gesture.
 */
package adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.PrimaryScreenTagListener;
import asn.ark.amazfitwatches.models.TagModel;

public final class TagRejectLongClickListener implements View.OnLongClickListener {
    public final PrimaryScreenTagAdapter adapter;
    public final PrimaryScreenTagAdapter.TagViewHolder holder;
    public final int position;

    public TagRejectLongClickListener(PrimaryScreenTagAdapter adapter, int position, PrimaryScreenTagAdapter.TagViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(this.adapter.context, this.adapter.tags.get(this.position).data + " eliminated", Toast.LENGTH_SHORT).show();
        // The chip is recoloured here because nothing rebinds it. Later binds in
        // PrimaryScreenTagAdapter redraw the same colours from rejectedTags.
        this.holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, R.color.red)));
        this.holder.chip.setTextColor(this.adapter.context.getResources().getColor(R.color.light));
        TagModel model = this.adapter.tags.get(this.position);
        // This cast holds because PrimaryScreenTagAdapter is only ever constructed with a
        // PrimaryScreenTagListener.
        PrimaryScreen screen = ((PrimaryScreenTagListener) this.adapter.listener).primaryScreen;
        // Move the tag from the selected tags to the eliminated ones
        if (!screen.rejectedTags.contains(model.data)) {
            // The contains check keeps rejectedTags free of duplicates when the same tag is
            // long-pressed again.
            screen.rejectedTags.add(model.data);
        }
        screen.selectedTags.remove(model.data);
        return true;
    }
}
