/*
 * Applies the filter bottom sheet. It copies the checked type chips and the sort choice into the
 * PrimaryScreen, resets its paging fields, runs a new query with all four filter lists and then
 * closes the sheet.
 */
package app.callbacks;

import android.view.View;

import asn.ark.amazfitwatches.activites.PrimaryScreen;

import java.util.ArrayList;

public final class FilterApplyClick implements View.OnClickListener {

    public final BottomNavListener holder;

    public FilterApplyClick(BottomNavListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PrimaryScreen s = holder.screen;
        s.selectedTypeIds = (ArrayList<Integer>) s.watchTypeGroup.getCheckedChipIds();
        // Sort type is 2 when the downloads chip is checked, otherwise 0.
        s.sortType = (s.sortGroup.getCheckedChipId() == s.downloadsSortChip.getId())
                ? 2 : 0;
        // Paging state is reset before the query runs, with skip at 0 and previousTotal at 1.
        s.skip = 0;
        s.previousTotal = 1;
        s.makeAQueryNew(s.selectedLanguages, s.selectedTypeIds, s.selectedTags, s.rejectedTags);
        s.bottomSheetDialog.dismiss();
    }
}
