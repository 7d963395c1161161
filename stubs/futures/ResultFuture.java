// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package futures;

public class ResultFuture {
    public boolean set(Object value) {
        return false;
    }

    public boolean setException(Throwable throwable) {
        return false;
    }
}
