package util;

import app.billing.BillingResult;

import com.google.android.gms.internal.play_billing.y1_2;

/**
 * The billing client's log events.
 */
public final class ErrorBuilder {

    private ErrorBuilder() {
    }

    /** A billing call that failed: why (errorCode), which call (operation) and the result reported. */
    public static y1_2 failureEvent(int errorCode, int operation, BillingResult result) {
        return new y1_2(errorCode, operation, result.responseCode, result.debugMessage);
    }

    /** A billing call that succeeded. */
    public static y1_2 successEvent(int operation) {
        return new y1_2(0, operation, 0, "");
    }
}
