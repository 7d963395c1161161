// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package adrequest;

public class AdRequestWrapper {
    public Object request;
}
