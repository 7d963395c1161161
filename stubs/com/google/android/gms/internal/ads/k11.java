// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public class k11 extends a11 {
    public k11(l11 future, j01 source) {
    }

    public k11(l11 future, Callable callable) {
    }
}
