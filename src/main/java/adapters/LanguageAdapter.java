/*
 * Shows each LanguageModel as a chip whose text comes from getShowData and whose checked state
 * mirrors the model's selected flag. Each bind attaches a LanguageClickListener holding this
 * adapter and the position. That listener flips the flag and reports the change through
 * LanguageSelectionListener, so the adapter itself never edits the list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.models.LanguageModel;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<LanguageModel> languages;
    public final LanguageSelectionListener listener;

    /**
     * Callbacks run after the chip's model flag has already been flipped, so the model passed in
     * already carries its new state.
     */
    public interface LanguageSelectionListener {
        void onItemChecked(LanguageModel languageModel);

        void onItemUnchecked(LanguageModel languageModel);
    }

    public LanguageAdapter(Context context, ArrayList<LanguageModel> languages, LanguageSelectionListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_tag_language, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.chip.setText(this.languages.get(position).getShowData());
        // Setting the checked state from the model on every bind keeps a recycled chip from
        // showing the previous item's state.
        languageViewHolder.chip.setChecked(this.languages.get(position).selected);
        languageViewHolder.chip.setOnClickListener(new LanguageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            this.chip = itemView.findViewById(R.id.languageTag);
        }

    }
}
