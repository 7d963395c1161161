// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package workutil;

import android.content.Context;

public class ComponentHelper {
    public static void setComponentEnabled(Context context, Class klass, boolean enabled) {
    }
}
