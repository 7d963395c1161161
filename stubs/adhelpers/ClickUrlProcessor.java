// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package adhelpers;

import com.google.android.gms.internal.ads.ab0;

public class ClickUrlProcessor {
    public Delegate delegate;

    public interface Delegate {
        void process(String first, String second, ab0 params);
    }
}
