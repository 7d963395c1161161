package com.melvovan.pharmcompat;

import p0.d_2;

/**
 * Mode 0 tells the adapter its data changed. Any other mode invalidates it.
 */
public final class AdapterNotifier implements Runnable {
    public final d_2 holder;
    public final int mode;


    public AdapterNotifier(d_2 holder2, int mode){

        this.mode = mode;
        this.holder = holder2;

    }

    @Override
    public final void run() {

        switch (this.mode) {

            case 0:{

                ((SuggestionAdapter)this.holder.b).notifyDataSetChanged();

                break;
            }

            default:{

                ((SuggestionAdapter)this.holder.b).notifyDataSetInvalidated();

                break;
            }
        }

    }

}
