/*
 * Shows each raw tag string as a chip, using tagLabels to swap known tags for a string resource,
 * and wires a long press on each chip to TagLongClickListener, which opens a tag search.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;

public final class TagAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<String> tags;
    /**
     * Maps a raw tag to a string resource id; a tag absent from this map is shown as its raw text.
     */
    public final HashMap<String, Integer> tagLabels;

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public TagViewHolder(View itemView) {
            super(itemView);
            this.chip = itemView.findViewById(R.id.tagsName);
        }
    }

    public TagAdapter(Context context, ArrayList<String> tags, HashMap<String, Integer> tagLabels) {
        this.context = context;
        this.tags = tags;
        this.tagLabels = tagLabels;
    }

    //It shows each item of the list
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_tag_layout, parent, false);
        return new TagViewHolder(view);
    }

    //Assigns the long click listener for each item
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("values", "onBindViewHolder: " + this.tags.get(position));
        Chip chip = ((TagViewHolder)holder).chip;
        // Known tags are shown with their string resource, others as they are
        String label = this.tagLabels.containsKey(this.tags.get(position)) ? this.context.getResources().getString(this.tagLabels.get(this.tags.get(position)).intValue()) : this.tags.get(position);
        chip.setText(label);
        // Only a long press is handled; the listener receives the position of the raw tag, not the
        // label.
        chip.setOnLongClickListener(new TagLongClickListener(this, position));
    }
    //Returns total number of items
    @Override
    public int getItemCount() {
        return this.tags.size();
    }

}
