// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package ads;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.internal.ads.i8;
import java.util.List;

public class ClickUrlProcessor {
    public i8 signalProvider;
    public Context context;
    public List allowedHosts;
    public List allowedPaths;

    public static boolean isGoogleUrl(Uri uri, List hosts, List paths) {
        return false;
    }

    public static Uri setQueryParameter(Uri uri, String name, String value) {
        return null;
    }
}
