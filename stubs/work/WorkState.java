// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package work;

public enum WorkState {
    RUNNING
}
