// Compile stand-in for an internal class of AndroidX Fragment transitions; no job of the app reaches it.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class d1_2 {
    public static void g(View view, Rect rect) {
    }
}
