/*
 * Link span that, when clicked, starts an ACTION_VIEW intent for its stored target URL from the
 * given activity. Every variant does the same thing.
 */
package com.melvovan.pharmcompat;

import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

public final class ViewLinkSpan extends URLSpan {
    public final int variant;
    public final String url;
    public final androidx.appcompat.app.AppCompatActivity context;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
                return;
            case 1:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
                return;
            default:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
                return;
        }
    }

    /**
     * super gets spanUrl, which getURL returns, while onClick opens targetUrl. Both detail
     * activities pass the same link for both.
     */
    public ViewLinkSpan(androidx.appcompat.app.AppCompatActivity activity, String spanUrl, String targetUrl, int variant) {
        super(spanUrl);
        this.variant = variant;
        this.context = activity;
        this.url = targetUrl;
    }
}
