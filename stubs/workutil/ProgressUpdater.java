// Compile stand-in for an internal class of AndroidX WorkManager; no job of the app reaches it.
package workutil;

import workmodel.JobSpec;
import workmodel.ProgressEntry;

public class ProgressUpdater {
    public static String TAG;
    public Database database;

    public static class Database {
        public void beginTransaction() {
        }

        public void setTransactionSuccessful() {
        }

        public void endTransaction() {
        }

        public SpecDao workSpecDao() {
            return null;
        }

        public ProgressDao workProgressDao() {
            return null;
        }
    }

    public interface SpecDao {
        JobSpec getWorkSpec(String id);
    }

    public interface ProgressDao {
        void insert(ProgressEntry progress);
    }
}
