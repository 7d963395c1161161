package util;

import androidx.core.text.HtmlCompat;

import app.billing.BillingResult;

import com.google.android.gms.internal.play_billing.y1_2;

/**
 * Text helpers shared by the screens: HTML from the server turned into styled text, and the billing
 * client's log events.
 */
public final class ErrorBuilder {

    private ErrorBuilder() {
    }

    /** Parses HTML in the legacy mode, so that every paragraph is set apart by a blank line. */
    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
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
