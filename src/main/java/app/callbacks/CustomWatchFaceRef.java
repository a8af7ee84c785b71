/*
 * Keeps a CustomWatchFace reference for CustomWatchFaceAdapter as its listener; it declares
 * nothing beyond the field and the constructor.
 */
package app.callbacks;

import adapters.CustomWatchFaceAdapter;
import asn.ark.amazfitwatches.activites.CustomWatchFace;

public final class CustomWatchFaceRef implements CustomWatchFaceAdapter.CustomWatchFaceListener {
    public final CustomWatchFace face;

    public CustomWatchFaceRef(CustomWatchFace face) {
        this.face = face;
    }
}
