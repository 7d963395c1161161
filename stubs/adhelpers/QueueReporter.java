// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package adhelpers;

import com.google.android.gms.internal.ads.ab0;
import java.util.ArrayDeque;

public class QueueReporter {
    public void report(ab0 params, ArrayDeque queue, String label) {
    }
}
