// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback under its minified name (p = dismissed,
// t = failed to show, v = shown). Not an androidx class.
package androidx.activity.result;

import adsbase.AdShowError;

public abstract class c_2 {
    public abstract void p();

    public abstract void t(AdShowError error);

    public abstract void v();
}
