/*
 * A long press on a tag chip starts SearchActivity with type "tag" and the raw tag string as
 * get_tag, then finishes the current activity, so the context must be an Activity.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import asn.ark.amazfitwatches.activites.SearchActivity;

public final class TagLongClickListener implements View.OnLongClickListener {
    public final TagAdapter adapter;
    public final int position;

    public TagLongClickListener(TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View it) {
        Intent intent = new Intent(this.adapter.context, SearchActivity.class);
        intent.putExtra("type", "tag");
        intent.putExtra("get_tag", this.adapter.tags.get(this.position));
        this.adapter.context.startActivity(intent);
        Activity activity = (Activity)this.adapter.context;
        activity.finish();
        // Returning true consumes the long press.
        return true;
    }
}
