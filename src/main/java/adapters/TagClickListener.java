/*
 * Toggles a tag chip on the primary screen. The TagModel at the bound position has its selected
 * flag flipped. Its data string is then added to or removed from the PrimaryScreen's selectedTags
 * and rejectedTags, reached through the adapter's listener. Both branches then log every selected
 * tag.
 */
package adapters;

import android.util.Log;
import android.view.View;

import asn.ark.amazfitwatches.activites.PrimaryScreen;
import asn.ark.amazfitwatches.activites.PrimaryScreenTagListener;
import asn.ark.amazfitwatches.models.TagModel;

import java.util.Iterator;

public final class TagClickListener implements View.OnClickListener {
    public final PrimaryScreenTagAdapter adapter;
    public final int position;

    public TagClickListener(PrimaryScreenTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final  void onClick(View v) {
        // The list is read again at click time, so the model used is whichever one is at this
        // index now.
        Log.d("test123", "onClick: " + this.adapter.tags.get(this.position));
        if (this.adapter.tags.get(this.position).selected) {
            this.adapter.tags.get(this.position).setSelected(false);
            TagModel model = this.adapter.tags.get(this.position);
            // The adapter's listener is cast to PrimaryScreenTagListener to reach its
            // primaryScreen, the screen whose tag collections are edited.
            PrimaryScreen screen = ((PrimaryScreenTagListener) this.adapter.listener).primaryScreen;
            screen.selectedTags.remove(model.data);
            // Deselecting clears the tag from both selectedTags and rejectedTags.
            screen.rejectedTags.remove(model.data);
            Iterator<String> iterator = screen.selectedTags.iterator();
            while (iterator.hasNext()) {
                Log.d("test123", "onItemCheck: " + iterator.next());
            }
        } else {
            // The flag is set before the collections are edited, matching the order in the
            // deselect branch.
            this.adapter.tags.get(this.position).setSelected(true);
            TagModel model = this.adapter.tags.get(this.position);
            PrimaryScreen screen = ((PrimaryScreenTagListener) this.adapter.listener).primaryScreen;
            // The contains check keeps a tag from being added twice; selecting also drops it from
            // rejectedTags, so it is never in both.
            if (!screen.selectedTags.contains(model.data)) {
                screen.selectedTags.add(model.data);
            }
            screen.rejectedTags.remove(model.data);
            // Logging only; this walks selectedTags without changing them.
            Iterator<String> iterator = screen.selectedTags.iterator();
            while (iterator.hasNext()) {
                Log.d("test123", "onItemCheck: " + iterator.next());
            }
        }
    }
}
