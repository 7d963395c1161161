// Compile stand-in for an internal class of the AppCompat menu code; no job of the app reaches it.
package app.work;

import android.view.MenuItem;

public class MenuModel {
    public void close(boolean allMenusAreClosing) {
    }

    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        return false;
    }
}
