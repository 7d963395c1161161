// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import config.AdConfig;
import storage.AdStorage;

public class n00 {
    public n00(AdConfig config, tp0 timer, hr0 handler, gx mapPair, ei0 eventSource, i40 logger, op0 operation,
            yj0 tracker, AdStorage storage, gs cache, sd0 module, og0 options, yp0 policy, oq queue) {
    }
}
