// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package workmodel;

import work.WorkState;

public class JobSpec {
    public WorkState state;
}
