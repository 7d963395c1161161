// Stands in for Play Billing's acknowledge-purchase params; j is the purchase token.
package com.google.android.gms.internal.ads;

public final class o_2 {
    public String j;
}
