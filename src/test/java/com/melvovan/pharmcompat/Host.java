package com.melvovan.pharmcompat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import com.melvovan.pharmcompat.items.DrClass;

import server.ApiServer;

/** The host's part for tests and the start: the stand-in server, and waiting on the main looper. */
final class Host {
    private static ApiServer server;

    private Host() {
    }

    /** Starts the stand-in server once and points the app at it. */
    static void useServer() throws IOException {
        if (server == null) {
            server = ApiServer.start();
        }
        MainActivity.serverAddress = server.address();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper until the activity's requests have answered: a late answer, posted while
     * Robolectric sets up the next test, would run there before the application exists.
     */
    static void finishRequests(MainActivity activity) throws InterruptedException {
        SharedPreferences prefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        AutoCompleteTextView box = activity.mSearchBoxEditText;
        waitFor(() -> prefs.contains("communityInfo") && prefs.contains("iapPrice")
                && activity.mDrSelectedPrBar.getVisibility() != View.VISIBLE
                && activity.mPairsLoadedProgressbar.getVisibility() != View.VISIBLE
                && (box.length() > 0 || box.getAdapter().getCount() == 0));
    }

    /** Types into the search box and picks the first suggestion, as the dropdown does. */
    static void pick(MainActivity activity, String typed) throws InterruptedException {
        AutoCompleteTextView box = activity.mSearchBoxEditText;
        box.setText(typed);
        waitFor(() -> box.getAdapter().getCount() > 0);
        ListView dropdown = new ListView(activity);
        dropdown.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(dropdown, null, 0, 0);
    }

    /** Adds count made-up drugs to the selection. */
    static void select(int count) {
        for (int i = 0; i < count; i++) {
            MainActivity.DRS_SELECTED.add(new DrClass("препарат " + i, "", "вещество " + i));
        }
    }
}
