// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package work;

public class WorkLog {
    public static WorkLog get() {
        return null;
    }

    public void debug(String tag, String message) {
    }

    public void warning(String tag, String message) {
    }

    public void error(String tag, String message, Throwable throwable) {
    }
}
