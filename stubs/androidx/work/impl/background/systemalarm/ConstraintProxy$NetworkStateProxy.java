// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$NetworkStateProxy {
}
