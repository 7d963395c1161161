// Stands in for Play Billing's immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class v2_2 extends AbstractList<Object> {
    public static final t2_2 k = new t2_2();
}
