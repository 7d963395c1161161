package com.melvovan.pharmcompat;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import h1.i1_2;

public final class ScrollStateTouchListener extends i1_2 {
    public final int variant;

    @Override
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return recyclerView.getScrollState() == 1;
            default:
                return recyclerView.getScrollState() == 1;
        }
    }

    public ScrollStateTouchListener(int i) {
        this.variant = i;
    }
}
