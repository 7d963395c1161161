/*
 * Watches a RecyclerView adapter and updates MainActivity to match. Variant 0 serves the
 * loaded-pairs list. On a full or range change it shows a loading message when the shared
 * PAIRS_LOADED list is empty, and shows the list otherwise. Variant 1 serves the selected-drugs
 * list. It rebuilds that list's display on inserts, and also reruns the analysis on full changes
 * and removals.
 */
package com.melvovan.pharmcompat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MainActivityUpdater extends RecyclerView.AdapterDataObserver {
    /**
     * 0 for pairs and 1 for selected drugs. onChanged treats any non-zero value as 1, while the
     * insert and remove handlers act only on exactly 1.
     */
    public final int variant;
    public final MainActivity activity;

    public MainActivityUpdater(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        switch (variant) {
            case 0:
                // An empty list shows "Loading..." in the not-found text view and hides the top
                // stroke.
                if (MainActivity.PAIRS_LOADED.size() == 0) {
                    activity.mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
                    activity.mPairsNotFoundText.setVisibility(View.VISIBLE);
                    activity.mPairsNotFoundText.setText("Загрузка...");
                } else {
                    activity.mPairsNotFoundText.setVisibility(View.INVISIBLE);
                    activity.mPairsLoadedStrokeTop.setVisibility(View.VISIBLE);
                    activity.mPairsLoadedRecyclerView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                activity.prepareDrsSelectedRecycler();
                // A full change rebuilds the selected-drugs display first and then analyzes the
                // drugs again.
                activity.analyzeSelectedDrs();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        switch (variant) {
            case 0:
                if (MainActivity.PAIRS_LOADED.size() == 0) {
                    activity.mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
                    activity.mPairsNotFoundText.setVisibility(View.VISIBLE);
                    activity.mPairsNotFoundText.setText("Загрузка...");
                } else {
                    activity.mPairsNotFoundText.setVisibility(View.INVISIBLE);
                    activity.mPairsLoadedStrokeTop.setVisibility(View.VISIBLE);
                    activity.mPairsLoadedRecyclerView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (variant) {
            case 1:
                // Inserts only rebuild the display. ActionRunnable action 4 calls
                // analyzeSelectedDrs itself after it inserts.
                this.activity.prepareDrsSelectedRecycler();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (variant) {
            case 1:
                // Removing drugs changes the set being analyzed, so the analysis is rerun after
                // the display is rebuilt.
                activity.prepareDrsSelectedRecycler();
                activity.analyzeSelectedDrs();
                return;
            default:
                return;
        }
    }
}
