/*
 * Toggles the selected flag of the language at the bound position, then calls onItemUnchecked or
 * onItemChecked, so the listener always sees the updated model; the index is read again at click
 * time.
 */
package adapters;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final  void onClick(View v) {
        if (this.adapter.languages.get(this.position).selected) {
            this.adapter.languages.get(this.position).setSelected(false);
            this.adapter.listener.onItemUnchecked(this.adapter.languages.get(this.position));
        } else {
            this.adapter.languages.get(this.position).setSelected(true);
            this.adapter.listener.onItemChecked(this.adapter.languages.get(this.position));
        }
    }
}
