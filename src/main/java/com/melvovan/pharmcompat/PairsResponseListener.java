/*
 * Handles the pair-interaction reply for NetworkTask mode 0 and, separately, the billing SKU
 * details for the about screen; which case applies depends only on which method is called. A
 * successful reply replaces MainActivity.PAIRS_LOADED and updates the main screen, and a failure
 * hides the loading indicators and shows an error toast.
 */
package com.melvovan.pharmcompat;

import android.view.View;

import com.melvovan.pharmcompat.items.PairClass;
import com.android.billingclient.api.SkuDetails;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * reference must be a NetworkTask when onResponse or onErrorResponse runs and an
 * AboutBillingListener when onSkuDetailsReceived runs. Any other type throws ClassCastException.
 */
public final class PairsResponseListener implements Response.Listener, Response.ErrorListener {
    public final Object reference;

    public PairsResponseListener(Object reference){
        this.reference = reference ;
    }

    @Override
    public final void onResponse(Object response) {

        NetworkTask task = ((NetworkTask)reference);

        task.response = (String)response ;

        Gson gson = new Gson();
        PairClass[] pairsFound = gson.fromJson(task.response, PairClass[].class);

        // Cleared before the length check, so an empty reply also removes earlier results.
        MainActivity.PAIRS_LOADED.clear();

        // An empty array shows the not-found message and hides the list and top stroke; the
        // progress bar is hidden in both cases.
        if (pairsFound.length > 0) {

            MainActivity.PAIRS_LOADED.addAll(Arrays.asList(pairsFound));
            ((MainActivity)task.activity).pairClassAdapter.notifyDataSetChanged();
            ((MainActivity)task.activity).mPairsLoadedStrokeTop.setVisibility(View.VISIBLE);

        } else {

            ((MainActivity)task.activity).pairClassAdapter.notifyDataSetChanged();
            ((MainActivity)task.activity).mPairsNotFoundText.setText("Взаимодействия между выбранными препаратами в базе не найдены.\nДля уточнения см. общую информацию в карточке каждого из препаратов.");
            ((MainActivity)task.activity).mPairsNotFoundText.setVisibility(View.VISIBLE);
            ((MainActivity)task.activity).mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
            ((MainActivity)task.activity).mPairsLoadedRecyclerView.setVisibility(View.INVISIBLE);

        }

        ((MainActivity)task.activity).mPairsLoadedProgressbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        NetworkTask task = ((NetworkTask)reference);
        ((MainActivity) task.activity).mPairsLoadedProgressbar.setVisibility(View.INVISIBLE);
        ((MainActivity) task.activity).mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
        ((MainActivity) task.activity).showToast("Ошибка при соединении с сервером");

    }

    public final void onSkuDetailsReceived(ArrayList skuDetailsList) {

        AboutBillingListener billing = (AboutBillingListener) reference;
        // Only the first entry is used, so the list must not be empty.
        SkuDetails skuDetailsPro = (SkuDetails) skuDetailsList.get(0);
        billing.activity.skuDetailsPro = skuDetailsPro;

        // runOnUiThread makes the ActionRunnable run on the main thread.
        billing.activity.runOnUiThread(new ActionRunnable(1, this));

        // A click on the purchase button reaches ActionClickListener's default branch, which goes
        // back through this listener's reference to launch the purchase flow.
        billing.activity.mPurchaseButton.setOnClickListener(new ActionClickListener(2, this));

    }

}
