/*
 * Handles the reply to the pair-details POST. A successful reply is parsed as a PairDetailed and
 * rendered into PairdetailsActivity's drug names, comment and numbered reference links. Success
 * and failure both end by hiding the progress bar and showing the scroll view. Every access casts
 * task.activity, so the task must come from NetworkTask's PairdetailsActivity constructor.
 */
package com.melvovan.pharmcompat;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.melvovan.pharmcompat.items.PairDetailed;
import com.melvovan.pharmcompat.items.Reference;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.android.volley.VolleyError;

import java.util.Arrays;

public final class PairDetailsResponseListener implements Response.Listener, Response.ErrorListener {
    public final NetworkTask task;

    public PairDetailsResponseListener(NetworkTask task) {

        this.task = task ;

    }

    @Override
    public final void onResponse(Object response) {

        String pairDetailsString = (String) response;

        Gson gson = new Gson();
        PairDetailed pairDetailed = gson.fromJson(pairDetailsString, PairDetailed.class);

        StringBuilder builder = new StringBuilder();

        // The two drug lines are joined by "\n", which becomes <br> before the HTML is parsed.
        builder.append(this.pairDetailsMnnLogic(pairDetailed));

        String names = builder.toString();

        ((PairdetailsActivity)this.task.activity).mPairDetailsDrsTextView.setText(HtmlCompat.fromHtml(names.replace("\n","<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY));

        String comment = pairDetailed.getComment();

        // Drop up to two trailing line breaks
        for (int i = 0; i < 2; i++) {

            // Each pass removes one trailing break, so "a\nb\n\n" becomes "a\nb"; a third trailing
            // break would remain.
            if (comment.endsWith("\n")){

                StringBuilder commentBuilder = new StringBuilder(comment);
                commentBuilder.replace(comment.lastIndexOf("\n"), comment.lastIndexOf("\n") + 1,"");
                comment = commentBuilder.toString();

            }

        }

        // Interior breaks become blank lines, so "a\nb" renders as "a<br><br>b", two separate
        // paragraphs.
        comment = comment.replace("\n","<br><br>") ;

        ((PairdetailsActivity)this.task.activity).mPairDetailsCommentTextView.setText(HtmlCompat.fromHtml(comment, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // With at least one reference the list is built and shown; with none, both the label and
        // the list are set to GONE and take no space.
        if (pairDetailed.getReferences().length >= 1) {

            StringBuilder refBuilder = new StringBuilder("<html>");
            for (Reference item : pairDetailed.getReferences()) {
                // Each entry is numbered by its 1-based position from indexOf, and <br> goes
                // between entries but not after the last, so three references give "1. …<br>2.
                // …<br>3. …".
                refBuilder.append(Arrays.asList(pairDetailed.getReferences()).indexOf(item) + 1).append(". ");
                refBuilder.append("<a href=\"" + item.getUrl() + "\">" + item.getTitle() + "</a>");
                if (Arrays.asList(pairDetailed.getReferences()).indexOf(item) < pairDetailed.getReferences().length - 1) {
                    refBuilder.append("<br>");
                }
            }

            refBuilder.append("</html>");

            CharSequence converted = HtmlCompat.fromHtml(refBuilder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);

            SpannableStringBuilder sS = new SpannableStringBuilder(converted);

            // Every URLSpan produced from the <a> tags is passed to the activity's
            // makeLinkClickable.
            URLSpan[] currentSpans = sS.getSpans(0, converted.length(), URLSpan.class);

            for (URLSpan span : currentSpans) {

                ((PairdetailsActivity)this.task.activity).makeLinkClickable(sS, span);

            }

            ((PairdetailsActivity)this.task.activity).mPairDetailsRefTextView.setText(sS);
            ((PairdetailsActivity)this.task.activity).mPairDetailsRefTextView.setMovementMethod(LinkMovementMethod.getInstance());
            ((PairdetailsActivity)this.task.activity).mPairDetailesRefLabel.setVisibility(View.VISIBLE);
            ((PairdetailsActivity)this.task.activity).mPairDetailsRefTextView.setVisibility(View.VISIBLE);

        } else {

            ((PairdetailsActivity)this.task.activity).mPairDetailesRefLabel.setVisibility(View.GONE);
            ((PairdetailsActivity)this.task.activity).mPairDetailsRefTextView.setVisibility(View.GONE);

        }

        ((PairdetailsActivity)this.task.activity).mPairDetailsProgressBar.setVisibility(View.INVISIBLE);
        ((PairdetailsActivity)this.task.activity).mPairDetailsScrollView.setVisibility(View.VISIBLE);

    }

    /**
     * Failure ends in the same visible state as success, plus an error toast, so the screen does
     * not stay on the progress bar.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {

        ((PairdetailsActivity)this.task.activity).showToast("Ошибка при соединении с сервером");
        ((PairdetailsActivity)this.task.activity).mPairDetailsProgressBar.setVisibility(View.INVISIBLE);
        ((PairdetailsActivity)this.task.activity).mPairDetailsScrollView.setVisibility(View.VISIBLE);

    }

    /**
     * Builds one bullet line per drug with the sell name in bold, adding the MNN name in
     * parentheses only when it differs. For example, sell "X" with MNN "Y" gives "•   <b>X</b>
     * (Y)", and equal names give just "•   <b>X</b>".
     */
    private StringBuilder pairDetailsMnnLogic(final PairDetailed pairDetailed){

        StringBuilder names = new StringBuilder();

        if (!pairDetailed.getMnnName1().equals(pairDetailed.getSellName1()))
            names.append("•   <b>").append(pairDetailed.getSellName1()).append("</b> (").append(pairDetailed.getMnnName1()).append(")\n");
        else{
            names.append("•   <b>").append(pairDetailed.getSellName1()).append("</b>\n");
        }

        if(!pairDetailed.getSellName2().equals(pairDetailed.getMnnName2()))
            names.append("•   <b>").append(pairDetailed.getSellName2()).append("</b> (").append(pairDetailed.getMnnName2()).append(")");
        else{
            names.append("•   <b>").append(pairDetailed.getSellName2()).append("</b>");
        }

        return names;

    }

}
