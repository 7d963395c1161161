// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package logging;

public class Logger {
    public static void log(String message) {
    }

    public static void logException(String message, Throwable throwable) {
    }
}
