package com.melvovan.pharmcompat;

import android.content.Intent;

import com.melvovan.pharmcompat.items.PairClass;

import g2.a_2;
import g2.c_2;
import n5.n_2;

public final class ListItemClickListener implements a_2, c_2 {
    public final MainActivity activity;
    public final int kind;

    public ListItemClickListener(MainActivity activity, int kind) {

        this.kind = kind ;
        this.activity = activity ;

    }

    public final void a(int position) {

        switch (kind) {

            case 0: {

                // The name's " + " separators are collapsed to "+" before it goes into the intent,
                // e.g. "A + B" becomes "A+B". position must be a valid index into DRS_SELECTED.
                final Intent intent = new Intent(activity.getApplicationContext(), DrdetailsActivity.class);
                intent.putExtra("drname", MainActivity.DRS_SELECTED.get(position).getDrname().replace(" + ", "+"));
                activity.startActivity(intent);

                break;
            }

            // Any kind other than 0 opens pair details. position indexes PAIRS_LOADED, and the
            // pair goes across as the string from gson.e.
            default: {

                final Intent intent = new Intent(activity.getApplicationContext(), PairdetailsActivity.class);

                final n_2 gson = new n_2();
                PairClass pairItem = MainActivity.PAIRS_LOADED.get(position);
                String pairMergedShort = gson.e(pairItem);
                intent.putExtra("pairMergedShort", pairMergedShort);

                activity.startActivity(intent);

                break;
            }

        }

    }

}
