/*
 * On a tap, makes the tapped trending tag the only selected one and starts a background Parse
 * query on the amazfitGT class for the activity's device type, capped at 70 rows, with the loading
 * spinner shown. The "user's choice" tag orders by updatedAt and hands its results to
 * TrendingQueryCallback. Every other tag orders by downloads, may filter createdAt by period, and
 * hands its results to TrendingDownloadsQueryCallback. The adapter is then notified so the chips
 * are recoloured for the new selection.
 */
package adapters;

import android.view.View;

import app.callbacks.TrendingQueryCallback;
import app.callbacks.TrendingDownloadsQueryCallback;
import app.watch.WatchUtils;

import asn.ark.amazfitwatches.activites.TrendingActivity;
import asn.ark.amazfitwatches.activites.TrendingActivityTagListener;
import asn.ark.amazfitwatches.models.TagModel;

import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class TrendingTagClickListener implements View.OnClickListener {
    public final TrendingTagAdapter adapter;
    public final int position;

    public TrendingTagClickListener(TrendingTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Clearing every tag first keeps exactly one tag selected after the tap.
        for (TagModel model : adapter.tags) {
            model.setSelected(false);
        }
        ArrayList<TagModel> tags = adapter.tags;
        tags.get(position).setSelected(true);
        TagModel model = tags.get(position);
        TrendingActivityTagListener listener = (TrendingActivityTagListener) adapter.listener;
        // This test is an exact, case-sensitive match, unlike the period tests below, which ignore
        // case.
        boolean usersChoice = model.getData().equals("user's choice");
        Integer defaultKey = 0;
        TrendingActivity activity = listener.trendingActivity;
        if (usersChoice) {
            activity.loadingSpinner.setVisibility(View.VISIBLE);
            ParseQuery query = ParseQuery.getQuery("amazfitGT");
            query.setLimit(70);
            int deviceType = activity.deviceType;
            // When deviceType is -1, the lookup uses key 0 instead.
            query.whereEqualTo("watch_type", deviceType != -1 ? WatchUtils.modelIdToKey.get(deviceType) : WatchUtils.modelIdToKey.get(defaultKey));
            query.orderByDescending("updatedAt");
            query.findInBackground(new TrendingQueryCallback(activity));
        } else {
            String data = model.data;
            activity.loadingSpinner.setVisibility(View.VISIBLE);
            ParseQuery query = ParseQuery.getQuery("amazfitGT");
            int deviceType = activity.deviceType;
            query.whereEqualTo("watch_type", deviceType != -1 ? WatchUtils.modelIdToKey.get(deviceType) : WatchUtils.modelIdToKey.get(defaultKey));
            query.setLimit(70);
            query.orderByDescending("downloads");
            // Restrict the creation date to the chosen period
            if (data.equalsIgnoreCase("week")) {
                Calendar calendar = Calendar.getInstance();
                // Seven days before now.
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                query.whereGreaterThanOrEqualTo("createdAt", calendar.getTime());
            } else if (data.equalsIgnoreCase("month")) {
                Calendar calendar = Calendar.getInstance();
                // One calendar month before now.
                calendar.add(Calendar.MONTH, -1);
                query.whereGreaterThanOrEqualTo("createdAt", calendar.getTime());
            } else if (data.equalsIgnoreCase("previous week")) {
                // With now on day 20, this covers createdAt from day 6 inclusive up to day 13,
                // exclusive.
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DAY_OF_YEAR, -7);
                Date endTime = end.getTime();
                Calendar start = Calendar.getInstance();
                start.add(Calendar.DAY_OF_YEAR, -14);
                query.whereGreaterThanOrEqualTo("createdAt", start.getTime());
                query.whereLessThan("createdAt", endTime);
            } else if (data.equalsIgnoreCase("previous month")) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.MONTH, -1);
                Date endTime = end.getTime();
                Calendar start = Calendar.getInstance();
                start.add(Calendar.MONTH, -2);
                query.whereGreaterThanOrEqualTo("createdAt", start.getTime());
                // The end bound here is inclusive, while the previous-week case above uses an
                // exclusive end.
                query.whereLessThanOrEqualTo("createdAt", endTime);
            }
            // Any other tag text adds no createdAt filter, so the query covers all creation dates.
            query.findInBackground(new TrendingDownloadsQueryCallback(activity));
        }
        // This runs right after the query starts, not when its results arrive, so the chip colours
        // change at once.
        adapter.notifyDataSetChanged();
    }
}
