// Stand-in for Play Core's PlayCoreDialogWrapperActivity, the activity that shows the review dialog. No Play Store is
// installed here, so a review request fails before it is started: an empty activity.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
