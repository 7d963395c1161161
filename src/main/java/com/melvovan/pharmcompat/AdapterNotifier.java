/*
 * Refreshes the adapter held by a SuggestionFilter: mode 0 calls notifyDataSetChanged, and any
 * other mode calls notifyDataSetInvalidated, which tells attached views the data is no longer
 * valid.
 */
package com.melvovan.pharmcompat;

public final class AdapterNotifier implements Runnable {
    public final SuggestionFilter filter;
    public final int mode;


    public AdapterNotifier(SuggestionFilter filter, int mode){

        this.mode = mode;
        this.filter = filter;

    }

    @Override
    public final void run() {

        switch (this.mode) {

            case 0:{

                filter.adapter.notifyDataSetChanged();

                break;
            }

            default:{

                filter.adapter.notifyDataSetInvalidated();

                break;
            }
        }

    }

}
