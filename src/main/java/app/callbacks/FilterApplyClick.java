package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.PrimaryScreen;

import java.util.ArrayList;

/**
 * Copies the filter dialog's choices onto PrimaryScreen, reloads and closes the dialog.
 */
public final class FilterApplyClick implements View.OnClickListener {

    public final FilterDialogHolder holder;

    public FilterApplyClick(FilterDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PrimaryScreen s = holder.screen;
        s.selectedTagIds = (ArrayList<Integer>) s.categoryChips.getCheckedChipIds();
        // Mode is 2 when the multi chip is checked, otherwise 0.
        s.filterMode = (s.modeChips.getCheckedChipId() == s.multiChip.getId())
                ? 2 : 0;
        // Paging restarts from zero so earlier results don't offset the filtered ones.
        s.pageIndex = 0;
        s.loadedCount = 0;
        s.applyFilters(s.searchQuery, s.selectedTagIds, s.priceFilter, s.sortOrder);
        s.filterDialog.dismiss();
    }
}
