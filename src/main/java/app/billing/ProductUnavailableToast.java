/*
 * Runnable posted when a successful details response lists no products. It shows a short generic
 * toast on the billing manager's activity.
 */
package app.billing;

import android.widget.Toast;

public final class ProductUnavailableToast implements Runnable
{
    public final ProductDetailsListener owner;

    @Override
    public final void run() {
        Toast.makeText(this.owner.owner.activity, "Can't process your request right now", 0).show();
    }
    public ProductUnavailableToast(final ProductDetailsListener owner) {
        this.owner = owner;
    }
}
