// Stand-in for Play Core's ReviewInfo: carries the Play Store's confirmation PendingIntent (a() is
// the library's zza()). Only a successful review request yields one.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent a();
}
