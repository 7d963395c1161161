// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package dynamic;

public class ObjectWrappers {
    public static Object unwrap(ObjectWrapper wrapper) {
        return null;
    }
}
