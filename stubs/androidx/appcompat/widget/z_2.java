// Stands in for Play Billing's logger and broadcast manager (obfuscated into this package):
// o logs a failed call, p a successful one; k is the context, l the purchases-updated receiver.
package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.y1_2;

public final class z_2 {
    public final Object k;
    public Object l;

    public z_2(Object context) {
        this.k = context;
    }

    public void o(y1_2 event) {
        p_2.e("BillingLogger", "Failed: " + event);
    }

    public void p(y1_2 event) {
        p_2.d("BillingLogger", "Succeeded: " + event);
    }
}
