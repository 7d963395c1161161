// Stands in for a platform helper: registers a receiver with the export flag that SDK 33+ requires.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class uo {
    private uo() {
    }

    public static void t(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The Play Store sends these broadcasts from its own package.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
