package com.melvovan.pharmcompat;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VerticalLayoutManager extends LinearLayoutManager {
    public final int variant;

    @Override
    public final void a1(int i) {
        switch (this.variant) {
            case 0:
                super.a1(1);
                return;
            default:
                super.a1(1);
        }
    }

    public VerticalLayoutManager(int i) {
        super(1);
        this.variant = i;
    }
}
