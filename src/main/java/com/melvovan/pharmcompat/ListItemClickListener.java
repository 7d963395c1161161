/*
 * Opens a detail screen for a tapped list row. Kind 0 treats position as an index into
 * MainActivity.DRS_SELECTED and opens the drug details screen, while other kinds open pair
 * details. One class serves both click interfaces, so kind must match the list the listener is
 * attached to.
 */
package com.melvovan.pharmcompat;

import android.content.Intent;

import com.melvovan.pharmcompat.items.PairClass;

import adapter.OnDrClickListener;
import adapter.OnPairClickListener;
import com.google.gson.Gson;

public final class ListItemClickListener implements OnDrClickListener, OnPairClickListener {
    public final MainActivity activity;
    public final int kind;

    public ListItemClickListener(MainActivity activity, int kind) {

        this.kind = kind ;
        this.activity = activity ;

    }

    @Override
    public final void onItemClick(int position) {

        switch (kind) {

            case 0: {

                final Intent intent = new Intent(activity.getApplicationContext(), DrdetailsActivity.class);
                // The name is passed with " + " collapsed to "+", so "X + Y" becomes "X+Y".
                intent.putExtra("drname", MainActivity.DRS_SELECTED.get(position).getDrname().replace(" + ", "+"));
                activity.startActivity(intent);

                break;
            }

            // Any kind other than 0 opens pair details. position indexes PAIRS_LOADED, and the
            // pair goes across as Gson writes it.
            default: {

                final Intent intent = new Intent(activity.getApplicationContext(), PairdetailsActivity.class);

                final Gson gson = new Gson();
                PairClass pairItem = MainActivity.PAIRS_LOADED.get(position);
                String pairMergedShort = gson.toJson(pairItem);
                intent.putExtra("pairMergedShort", pairMergedShort);

                activity.startActivity(intent);

                break;
            }

        }

    }

}
