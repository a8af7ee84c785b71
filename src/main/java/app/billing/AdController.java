/*
 * Passes the hosting activity on to AdHelper and adds no behaviour of its own.
 */
package app.billing;

import android.app.Activity;

import billing.AdHelper;

/**
 * PrimaryScreen's ad slot.
 */
public final class AdController extends AdHelper {

    public AdController(Activity activity) {
        super(activity);
    }
}
