// Stand-in for the in-app billing helper: no store can be had here. It answers every purchase
// unpaid, unless a test's own call to answerPaid says otherwise.
package com.belrevel.cleopatraslot;

import android.app.Activity;
import android.content.Context;

public class BillingHelper {
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private static boolean billingSupported;
    private boolean setUp;
    private boolean paid;

    /** A new helper stands for a new connection to the store: billing waits for its set-up. */
    public BillingHelper(Context context, String base64PublicKey) {
        billingSupported = false;
    }

    public void startSetup() {
        setUp = billingSupported = true;
    }

    public static boolean isBillingSupported() {
        return billingSupported;
    }

    /** For tests only. */
    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener) {
        if (!setUp)
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: launchPurchaseFlow");
        listener.onPurchaseFinished(sku, paid);
    }
}
