// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public class i8 {
    public Signals b;

    public Uri a(Uri uri, Context context, View view, Object activity) throws j8 {
        return null;
    }

    public interface Signals {
        String g(Context context, View view, Object activity);
    }
}
