/*
 * Item touch listener that intercepts a RecyclerView's touches only while its scroll state is
 * dragging, so items don't get those events mid-drag. Both variant branches do the same thing.
 */
package com.melvovan.pharmcompat;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;


public final class ScrollStateTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final int variant;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
            default:
                return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
        }
    }

    public ScrollStateTouchListener(int variant) {
        this.variant = variant;
    }
}
