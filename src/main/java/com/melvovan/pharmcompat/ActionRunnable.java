/*
 * Runnable that picks one of several view changes by an integer action code. This lets one class
 * be posted to the UI thread from billing and loading code. Actions 0 and 2 show the purchased
 * state on AboutActivity, reached through an AboutBillingListener or directly. Action 1 brings
 * back the purchase button after a product query, and action 3 fills the drug details screen from
 * a DrDetailed. Action 4 adds a DrClass to MainActivity's shared selected-drugs list. The target
 * must have the type its action expects, or the cast throws; unknown codes do nothing.
 */
package com.melvovan.pharmcompat;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;

import app.work.TaskRunnable;

import com.melvovan.pharmcompat.items.DrClass;
import com.melvovan.pharmcompat.items.DrDetailed;
import com.melvovan.pharmcompat.items.Reference;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run and so sets the runtime type expected of target.
     */
    public final int action;
    public final Object target;

    @Override
    public final void run() {
        switch (action) {
            case 1: {
                // The PairsResponseListener's reference field holds the AboutBillingListener that
                // created it.
                PairsResponseListener pairsResponseListener = (PairsResponseListener) target;
                // The purchase button comes back only while pro is off; the progress bar is hidden
                // in either case. INVISIBLE keeps its layout space.
                if (((AboutBillingListener)pairsResponseListener.reference).activity.proEnabled == 0)
                    ((AboutBillingListener)pairsResponseListener.reference).activity.mPurchaseButton.setVisibility(View.VISIBLE);
                ((AboutBillingListener)pairsResponseListener.reference).activity.mPurchaseButtonProgressBar.setVisibility(View.INVISIBLE);
                return;
            }
            case 0: {
                AboutBillingListener aboutBillingListener = (AboutBillingListener) target;
                AboutActivity activity = aboutBillingListener.activity;
                // GONE, unlike INVISIBLE in action 1, removes the views from layout so the
                // thank-you text takes their place.
                activity.mPurchaseButtonProgressBar.setVisibility(View.GONE);
                activity.mPurchaseButton.setVisibility(View.GONE);
                activity.mPurchaseInfoTV.setText("Спасибо, что приобрели полную версию приложения!");
                activity.mPurchaseInfoTV.setPadding(24,24,24,8);
                return;
            }
            case 2: {
                AboutActivity aboutActivity = (AboutActivity) target;
                aboutActivity.mPurchaseButtonProgressBar.setVisibility(View.GONE);
                aboutActivity.mPurchaseButton.setVisibility(View.GONE);
                aboutActivity.mPurchaseInfoTV.setText("Спасибо, что приобрели полную версию приложения!");
                aboutActivity.mPurchaseInfoTV.setPadding(24,24,24,8);
                return;
            }
            case 3: {
                // value holds the loaded DrDetailed and owner holds the DrdetailsActivity. A null
                // value leaves the screen as onCreate set it, with the progress bar showing.
                TaskRunnable runnable = (TaskRunnable) target;
                DrDetailed drDetailed = (DrDetailed) runnable.value;
                if (drDetailed != null) {
                    StringBuilder sb = new StringBuilder();
                    // The trade-name line appears only for drugs of type "selling".
                    if (drDetailed.getDrugType().equals("selling")) {
                        String tortgName = "<b>Торговое наименование: </b>" + drDetailed.getDrugName() + "\n\n";
                        sb.append(tortgName);
                    }
                    // Spreads out plus signs the same way whatever the input: "a + b" first
                    // becomes "a+b", then both forms become "a + b".
                    sb.append("<b>Действующее вещество: </b>" + drDetailed.getDrugMnn().replace(" + ", "+").replace("+", " + "));
                    // The class line is added only when the class is not empty. Its first letter
                    // is made upper case, so "xyz" becomes "Xyz".
                    if (drDetailed.getDrugClass().length() >= 1) {
                        String sub = drDetailed.getDrugClass().replace(" + ", "+").replace("+", " + ");
                        sb.append("\n\n<b>Класс препарата: </b>" + sub.substring(0, 1).toUpperCase() + sub.substring(1));
                    }
                    String generalInfo = drDetailed.getDrugGeneralInfo();
                    // Info of 5 characters or fewer counts as missing and is replaced by a
                    // fallback sentence that names the drug.
                    if(generalInfo.length()<=5)generalInfo="Общая информация о взаимодействии препарата " + drDetailed.getDrugName()+" с другими препаратами в базе отсутствует.";
                    // Strips at most two trailing newlines, one per pass, so "text\n\n\n" ends as
                    // "text\n".
                    int count = 0;
                    while (count < 2) {
                        if (generalInfo.endsWith("\n")) {
                            StringBuilder sbDrugInfo = new StringBuilder(generalInfo);
                            sbDrugInfo.replace(generalInfo.lastIndexOf("\n"), generalInfo.lastIndexOf("\n") + 1, "");
                            generalInfo = sbDrugInfo.toString();
                        }
                        count++;
                    }
                    DrdetailsActivity activity = (DrdetailsActivity) runnable.owner;
                    // Newlines become <br> in the summary but <br><br> in the interactions text,
                    // which adds a blank line between its paragraphs. Legacy mode renders the <b>
                    // tags.
                    activity.mDrDetailsSummaryTV.setText(HtmlCompat.fromHtml(sb.toString().replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    activity.mDrDetailsInteractionsTV.setText(HtmlCompat.fromHtml(generalInfo.replace("\n", "<br><br>"), HtmlCompat.FROM_HTML_MODE_LEGACY));

                    // The reference shows only if it exists and its URL has at least 5 characters;
                    // otherwise its label and text are hidden.
                    boolean hasReference = (drDetailed.getReference() != null) && (drDetailed.getReference().getUrl() != null) && (drDetailed.getReference().getUrl().length() >= 5);
                    if (hasReference) {
                        Reference reference = drDetailed.getReference();
                        String htmlFormattedReference = "<a href=\"" + reference.getUrl() + "\">" + reference.getTitle() + "</a>";
                        CharSequence referenceSpanned = HtmlCompat.fromHtml("<html>1. " + htmlFormattedReference + "</html>", HtmlCompat.FROM_HTML_MODE_LEGACY);
                        SpannableStringBuilder referenceStrBuilder = new SpannableStringBuilder(referenceSpanned);
                        // makeLinkClickable swaps each URLSpan that fromHtml created for a
                        // ViewLinkSpan. The LinkMovementMethod set below is what passes clicks to
                        // those spans.
                        URLSpan[] urls = referenceStrBuilder.getSpans(0, referenceSpanned.length(), URLSpan.class);
                        for (URLSpan span : urls) {
                            activity.makeLinkClickable(referenceStrBuilder, span);
                        }
                        activity.mDrDetailsReferencesTV.setText(referenceStrBuilder);
                        activity.mDrDetailsReferencesTV.setMovementMethod(LinkMovementMethod.getInstance());
                        activity.mDrDetailsReferencesLabel.setVisibility(View.VISIBLE);
                        activity.mDrDetailsReferencesTV.setVisibility(View.VISIBLE);
                    } else {
                        activity.mDrDetailsReferencesLabel.setVisibility(View.GONE);
                        activity.mDrDetailsReferencesTV.setVisibility(View.GONE);
                    }

                    // The content is shown and the spinner hidden only after every text is set.
                    activity.mDrdetailedProgressBar.setVisibility(View.GONE);
                    activity.mDrdetailsScrollview.setVisibility(View.VISIBLE);
                    activity.mDrDetailsSummaryTV.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 4: {
                TaskRunnable result = (TaskRunnable) target;
                DrClass drClass = (DrClass) result.value;
                if (drClass != null) {
                    // A new DrClass built from name, class and mnn is what contains() compares
                    // against, using DrClass equality.
                    DrClass selected = new DrClass(drClass.getDrname(), drClass.getDrclass(), drClass.getDrmnn());
                    if (!MainActivity.DRS_SELECTED.contains(selected)) {
                        // New entries go in at index 0, so the latest pick is at the top;
                        // notifyItemInserted(0) reports that same position.
                        MainActivity.DRS_SELECTED.add(0, selected);
                        ((MainActivity) result.owner).drClassAdapter.notifyItemInserted(0);
                    } else {
                        ((MainActivity) result.owner).showToast("Этот препарат уже добавлен");
                    }
                    ((MainActivity) result.owner).mDrSelectedPrBar.setVisibility(View.INVISIBLE);
                    ((MainActivity) result.owner).mSearchBoxEditText.setKeyListener(((MainActivity) result.owner).mSearchBoxEditTextKeyListener);
                        ((MainActivity) result.owner).analyzeSelectedDrs();
                }
                return;
            }
            default:
                return;
        }
    }

    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
