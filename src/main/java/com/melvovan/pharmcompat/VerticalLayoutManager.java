package com.melvovan.pharmcompat;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VerticalLayoutManager extends LinearLayoutManager {
    public final int variant;

    @Override
    public final void setOrientation(int i) {
        switch (this.variant) {
            case 0:
                super.setOrientation(1);
                return;
            default:
                super.setOrientation(1);
        }
    }

    public VerticalLayoutManager(int i) {
        super(null, 1, false);
        this.variant = i;
    }
}
