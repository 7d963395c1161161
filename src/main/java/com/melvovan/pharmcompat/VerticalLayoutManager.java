package com.melvovan.pharmcompat;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VerticalLayoutManager extends LinearLayoutManager {
    public final int variant;

    @Override
    public final void setOrientation(int i) {
        switch (this.variant) {
            case 0:
                super.setOrientation(VERTICAL);
                return;
            default:
                super.setOrientation(VERTICAL);
        }
    }

    public VerticalLayoutManager(int i) {
        super(null, VERTICAL, false);
        this.variant = i;
    }
}
