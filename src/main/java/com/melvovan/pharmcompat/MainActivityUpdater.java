package com.melvovan.pharmcompat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MainActivityUpdater extends RecyclerView.AdapterDataObserver {
    public final int variant;
    public final MainActivity activity;

    public MainActivityUpdater(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged() {
        int i = this.variant;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                if (MainActivity.PAIRS_LOADED.size() == 0) {
                    mainActivity.mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
                    mainActivity.mPairsNotFoundText.setVisibility(View.VISIBLE);
                    mainActivity.mPairsNotFoundText.setText("Загрузка...");
                } else {
                    mainActivity.mPairsNotFoundText.setVisibility(View.INVISIBLE);
                    mainActivity.mPairsLoadedStrokeTop.setVisibility(View.VISIBLE);
                    mainActivity.mPairsLoadedRecyclerView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                mainActivity.prepareDrsSelectedRecycler();
                mainActivity.analyzeSelectedDrs();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        int i = this.variant;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                if (MainActivity.PAIRS_LOADED.size() == 0) {
                    mainActivity.mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
                    mainActivity.mPairsNotFoundText.setVisibility(View.VISIBLE);
                    mainActivity.mPairsNotFoundText.setText("Загрузка...");
                } else {
                    mainActivity.mPairsNotFoundText.setVisibility(View.INVISIBLE);
                    mainActivity.mPairsLoadedStrokeTop.setVisibility(View.VISIBLE);
                    mainActivity.mPairsLoadedRecyclerView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        int i = this.variant;
        switch (i) {
            case 1:
                this.activity.prepareDrsSelectedRecycler();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        int i = this.variant;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 1:
                mainActivity.prepareDrsSelectedRecycler();
                mainActivity.analyzeSelectedDrs();
                return;
            default:
                return;
        }
    }
}
