// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package recycler;

public class StringHelper {
    public static String concat(String a, String b, String c) {
        return null;
    }
}
