// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package workmodel;

import work.ProgressData;

public class ProgressEntry {
    public ProgressEntry(String workSpecId, ProgressData progress) {
    }
}
