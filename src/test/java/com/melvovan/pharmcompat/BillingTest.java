/*
 * Checks the about screen's purchase handling against a billing service that PlayStoreHost
 * installs and that logs the codes of the calls it receives. The cases are a cancelled purchase, a
 * recorded purchase that turns pro on, no store at all, and an error reply at each step.
 * Assertions read the call log, the stored proEnabled flag, and the screen's button and texts.
 */
package com.melvovan.pharmcompat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.BillingClientImpl;
import playstore.BillingServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The purchase info text expected once pro is on, and asserted absent otherwise.
     */
    private static final String THANKS = "Спасибо, что приобрели полную версию приложения!";

    /** Lets the billing threads and the main looper run for a while, for what must not happen. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 10 ms sleep and a main-looper idle, about 200 ms in all, give
        // callbacks posted from billing threads time to run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Read straight from shared preferences; it is 0 when the flag was never written.
     */
    private static int pro() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("proEnabled", 0);
    }

    private static AboutActivity open() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void purchaseButtonShowsAndBuyingEndsUnpaid() throws Exception {
        BillingServiceStandIn store = PlayStoreHost.install();
        AboutActivity about = open();
        Host.waitFor(() -> about.mPurchaseButton.getVisibility() == View.VISIBLE);
        // Waits for both calls the screen makes on opening, so the click does not race them.
        Host.waitFor(() -> store.calls.contains(11) && store.calls.contains(9));
        about.mPurchaseButton.performClick();
        assertTrue(store.calls.contains(8)); // BundleCallTask's buy intent, answered USER_CANCELED
        // Gives any late acknowledgement or pro change time to show before asserting that none
        // happened.
        settle();
        assertFalse(store.calls.contains(902));
        assertEquals(0, pro());
        assertEquals(0, about.proEnabled);
        assertEquals(View.VISIBLE, about.mPurchaseButton.getVisibility());
        assertNotEquals(THANKS, about.mPurchaseInfoTV.getText().toString());
    }

    @Test
    public void recordedPurchaseIsAcknowledgedAndTurnsProOn() throws Exception {
        BillingServiceStandIn store = PlayStoreHost.install();
        // Recorded before the screen opens, so the purchases query made on opening finds it.
        store.recordPurchase(BillingServiceStandIn.PRO_SKU);
        AboutActivity about = open();
        Host.waitFor(() -> THANKS.equals(about.mPurchaseInfoTV.getText().toString()));
        assertTrue(store.calls.contains(902));
        assertEquals(1, pro());
        assertEquals(View.GONE, about.mPurchaseButton.getVisibility());

        // With pro on, a 6th drug is added where the free version shows the Snackbar.
        Host.useServer();
        // DRS_SELECTED is static and outlives earlier activities, so it is cleared first. Five
        // made-up drugs plus the picked one make six, one past the free limit of five.
        MainActivity.DRS_SELECTED.clear();
        Host.select(5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pick(main, "варф");
        Host.waitFor(() -> MainActivity.DRS_SELECTED.size() == 6);
        assertEquals("Варфарин", MainActivity.DRS_SELECTED.get(0).getDrname());
        // Waits out the main screen's requests so that none of them answers into the next test.
        Host.finishRequests(main);
    }

    @Test
    public void withoutPlayStoreSetupFailsQuietly() throws Exception {
        // Without PlayStoreHost.install no billing service binds, so setup never succeeds.
        AboutActivity about = open();
        settle();
        // isReady needs state 2, a proxy in g and a connection.
        assertFalse(((BillingClientImpl) about.billingClient).isReady());
        assertEquals(View.INVISIBLE, about.mPurchaseButton.getVisibility());
        assertEquals(0, pro());
    }

    @Test
    public void errorRepliesChangeNothing() throws Exception {
        // getPurchases answers an error: the recorded purchase is neither acknowledged nor enabled
        BillingServiceStandIn failingPurchases = PlayStoreHost.install();
        failingPurchases.recordPurchase(BillingServiceStandIn.PRO_SKU);
        // Call 11 now answers code 6 while the purchase stays recorded.
        failingPurchases.failWith(11, 6);
        AboutActivity about = open();
        Host.waitFor(() -> about.mPurchaseButton.getVisibility() == View.VISIBLE && failingPurchases.calls.contains(11));
        settle();
        assertFalse(failingPurchases.calls.contains(902));
        assertEquals(0, pro());

        // SKU details answer an error: the purchase button stays hidden
        BillingServiceStandIn failingDetails = PlayStoreHost.install();
        // Call 2 is getSkuDetails; code 6 makes n_2 hand null on, and the button stays hidden.
        failingDetails.failWith(2, 6);
        AboutActivity noDetails = open();
        Host.waitFor(() -> failingDetails.calls.contains(2));
        settle();
        assertEquals(View.INVISIBLE, noDetails.mPurchaseButton.getVisibility());

        // the service supports no billing API: setup fails and nothing is queried
        BillingServiceStandIn unsupported = PlayStoreHost.install();
        // Call 1 is isBillingSupported. Answering 3 leaves checkFeatures without a version, so it
        // returns BILLING_UNAVAILABLE and no details query follows.
        unsupported.failWith(1, 3);
        AboutActivity noBilling = open();
        Host.waitFor(() -> unsupported.calls.contains(1));
        settle();
        assertFalse(((BillingClientImpl) noBilling.billingClient).isReady());
        assertFalse(unsupported.calls.contains(2));
        assertEquals(View.INVISIBLE, noBilling.mPurchaseButton.getVisibility());
    }
}
