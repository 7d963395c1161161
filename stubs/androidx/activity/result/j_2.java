// Stands in for Play Billing's subscription update params (old purchase token m, external
// transaction id n, replacement modes k and l).
package androidx.activity.result;

public final class j_2 {
    public int k;
    public int l;
    public Object m;
    public Object n;

    public j_2(Object unused) {
    }

    public int a() {
        return k;
    }

    public int c() {
        return l;
    }
}
