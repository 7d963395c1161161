// Stands in for an AndroidX helper whose A(Object) is a check with no effect here.
package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    public static void A(Object value) {
    }
}
