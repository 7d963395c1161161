/*
 * Linear layout manager held to vertical, non-reversed layout. The constructor passes VERTICAL,
 * and any later setOrientation call is forced back to VERTICAL for every variant.
 */
package com.melvovan.pharmcompat;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VerticalLayoutManager extends LinearLayoutManager {
    public final int variant;

    @Override
    public final void setOrientation(int orientation) {
        switch (this.variant) {
            case 0:
                super.setOrientation(VERTICAL);
                return;
            default:
                super.setOrientation(VERTICAL);
        }
    }

    public VerticalLayoutManager(int variant) {
        super(null, VERTICAL, false);
        this.variant = variant;
    }
}
