// Compile stand-in for the Google Mobile Ads SDK public API; no ads are shown.
// Like the SDK's AdView it is a view group; holding no ad, it wraps to no height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
