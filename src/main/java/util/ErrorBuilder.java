package util;

import androidx.core.text.HtmlCompat;

/**
 * Text helpers shared by the screens: HTML from the server turned into styled text.
 */
public final class ErrorBuilder {

    private ErrorBuilder() {
    }

    /** Parses HTML in the legacy mode, so that every paragraph is set apart by a blank line. */
    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
