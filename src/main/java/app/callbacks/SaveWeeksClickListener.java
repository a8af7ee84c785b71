/*
 * Validates the week and month text fields of a SingleWatchFaceActivity, exports them as
 * watch-face images and saves them to preferences. Trimmed values are collected into the
 * activity's weekValues and monthValues lists. Week fields are always required; month fields are
 * required only in monthly mode. If both checks pass and isProcessing is false, CustomWatchUtils
 * renders the week images and then, from its done callback, the month images, reporting progress
 * through showMessage. The JSON form of both lists is written to the given editor right after the
 * export starts.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

import app.billing.CustomWatchUtils;
import com.google.gson.Gson;
import watchface.WatchFaceCallback;

public final class SaveWeeksClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;
    public final SharedPreferences.Editor editor;
    public final Gson listJoiner;

    public SaveWeeksClickListener(SingleWatchFaceActivity activity, SharedPreferences.Editor editor, Gson listJoiner) {
        this.activity = activity;
        this.editor = editor;
        this.listJoiner = listJoiner;
    }

    @Override
    public final void onClick(View v) {
        SingleWatchFaceActivity activities = activity;
        // Cleared first so that values from an earlier click are not kept.
        activities.weekValues.clear();
        activities.monthValues.clear();
        boolean weekPass = true;
        boolean monthPass = true;
        for (int i = 0; i < activities.weekInputs.length; i++) {
            Log.d("test123", "onClick: " + activities.weekInputs[i].getText().toString());
            // Trimmed before the check, so a field of only spaces counts as empty and " 7 " is
            // stored as "7". The first empty field stops the loop and leaves weekValues only
            // partly filled.
            if (activities.weekInputs[i].getText().toString().trim().length() == 0) {
                SingleWatchFaceActivity.showStatus(activities, activities.getResources().getString(R.string.fill_all_the_values));
                weekPass = false;
                Toast.makeText(activities, "weeks can't be empty", Toast.LENGTH_LONG).show();
                break;
            } else {
                activities.weekValues.add(activities.weekInputs[i].getText().toString().trim());
            }
        }
        if (activities.isMonthly) {
            for (int i = 0; i<activities.monthInputs.length; i++) {
                if (activities.monthInputs[i].getText().toString().trim().length() == 0) {
                    SingleWatchFaceActivity.showStatus(activities, activities.getResources().getString(R.string.fill_all_the_values));
                    monthPass = false;
                    Toast.makeText(activities, "months can't be empty", Toast.LENGTH_LONG).show();
                    break;
                } else {
                    activities.monthValues.add(activities.monthInputs[i].getText().toString().trim());
                }
            }
        } else {
            // Empty month fields are kept as a blank entry
            for (int i = 0; i <activities.monthInputs.length; i++) {
                // Keeps monthValues the same length and order as monthInputs; for example, inputs
                // "Jan", "", "Mar" give ["Jan", " ", "Mar"].
                if (activities.monthInputs[i].getText().toString().trim().length() != 0) {
                    activities.monthValues.add(activities.monthInputs[i].getText().toString().trim());
                } else {
                    activities.monthValues.add(" ");
                }

            }
        }

        // A failed check or a running export skips both the export and the save. Setting
        // languageChanged here lets LanguageChangedCancelListener show its toast later.
        if (weekPass && monthPass && !activities.isProcessing) {
            activities.languageChanged = true;
            activities.pendingState = 2;
            activities.showMessage(activities.getResources().getString(R.string.processing));
            CustomWatchUtils.exportImages(activities, activity.watchFace.getImg_list(), activities.weekValues, activity.watchFace.getHeight(), activity.watchFace.getWidth(), activities.faceId, "week", activities.firstColor, activities.secondColor, new WatchFaceCallback() {
                @Override
                public void onDone() {
                    Log.d("test123", "onClick: " + activity.watchFace.getMonth_height());
                    // Month images are exported only after the week export calls onDone, and only
                    // when the face has a month height and monthly mode is on; otherwise
                    // completion is shown at once.
                    if (activity.watchFace.getMonth_height() != null && activity.isMonthly) {
                        CustomWatchUtils.exportImages(activity, activity.watchFace.getMonth_list(), activity.monthValues, activity.watchFace.getMonth_height(), activity.watchFace.getMonth_width(), activity.faceId, "month", activity.thirdColor, activity.fourthColor, new WatchFaceCallback() {
                            @Override
                            public void onProgress(String message) {
                                activity.showMessage(message);
                            }

                            @Override
                            public void onDone() {
                                activity.showMessage(activity.getResources().getString(R.string.completed));
                            }
                        });
                    } else {
                        activity.showMessage(activity.getResources().getString(R.string.completed));
                    }
                }

                @Override
                public void onProgress(String message) {
                    // The week export's own progress text is ignored in favour of a fixed halfway
                    // message, while the month export passes its messages through unchanged.
                    activity.showMessage(activity.getResources().getString(R.string.halfway_there));
                }
            });
            // Runs right after the export is started, not after it finishes. Gson writes a list
            // such as "1", "2" as the JSON array text ["1","2"], and apply saves it in the
            // background.
            editor.putString("week", listJoiner.toJson(activity.weekValues));
            editor.putString("month", listJoiner.toJson(activity.monthValues));
            editor.apply();

        }
    }
}
