/*
 * Handles button clicks for one of three actions picked by action, and what target must be depends
 * on that choice: actions 0 and 1 need a MainActivity, while any other value needs a
 * PairsResponseListener whose reference is an AboutBillingListener, as
 * PairsResponseListener.onSkuDetailsReceived sets it up.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {

        this.action = action ;
        this.target = target ;

    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            // Empties both the selected drugs and the loaded pairs, refreshes each adapter, hides
            // the pair list and shows the no-selection text.
            case 0: {

                MainActivity.DRS_SELECTED.clear();
                ((MainActivity)target).drClassAdapter.notifyDataSetChanged();
                MainActivity.PAIRS_LOADED.clear();
                ((MainActivity)target).pairClassAdapter.notifyDataSetChanged();
                ((MainActivity)target).mPairsLoadedRecyclerView.setVisibility(View.INVISIBLE);
                ((MainActivity)target).mPairsNotFoundText.setText("Препараты не выбраны.");

                break;
            }

            case 1: {

                MainActivity activity = (MainActivity) target;
                final Context context = activity.getApplicationContext();
                final Intent intent = new Intent(context, AboutActivity.class);
                activity.startActivity(intent);

                break;
            }

            // Reaches the billing listener through the PairsResponseListener and starts the
            // purchase flow on its activity.
            default: {

                ((AboutBillingListener)(((PairsResponseListener)target).reference)).activity.launchPurchaseFlow();

                break;
            }

        }

    }

}
