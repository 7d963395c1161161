/*
 * Swipe-to-remove for the selected-drugs list, with drag disabled and only left swipes counted.
 * While a row is swiped, onChildDraw moves it and paints a red strip with a delete icon in the
 * uncovered space. Once the swipe completes, onSwiped drops the drug from
 * MainActivity.DRS_SELECTED and tells the adapter.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.convipharm.R;
import com.melvovan.pharmcompat.items.DrClassAdapter;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final ColorDrawable background;
    public final DrClassAdapter adapter ;
    public final Drawable deleteIcon;


    public SwipeToDeleteCallback(DrClassAdapter adapter, Context context) {

        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter ;
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        background = new ColorDrawable(Color.RED);

    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        View itemView = viewHolder.itemView;

        if (isCurrentlyActive) {

            // Lift the active item above all other children once, remembering its original elevation
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);

            // The tag is set on the first active frame only, so later frames skip the scan. The
            // tag key is the one ItemTouchHelper's default clearView reads to restore the
            // elevation.
            if (originalElevation == null) {

                originalElevation = ViewCompat.getElevation(itemView);

                float maxElevation = 0f;
                for (int i = 0, count = recyclerView.getChildCount(); i < count; i++){

                    View child = recyclerView.getChildAt(i);

                    if (child == itemView) continue;

                    float elevation = ViewCompat.getElevation(child);

                    if (elevation > maxElevation){

                        maxElevation = elevation;

                    }

                }

                // One above the highest sibling: siblings at 0 and 4 give 5, so the row draws over
                // its neighbours.
                ViewCompat.setElevation(itemView, maxElevation + 1);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);

            }

        }

        // super.onChildDraw is not called, so the row must be moved here.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);

        // margin centres the icon vertically and keeps the same gap from the right edge. For a row
        // height of 120 and an icon height of 48, margin is 36, so the icon spans top+36 to top+84
        // and right-84 to right-36.
        int margin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2 ;
        int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

        if (dX < 0){

            deleteIcon.setBounds(itemView.getRight() - margin - deleteIcon.getIntrinsicWidth(), iconTop, itemView.getRight() - margin, iconBottom);
            // The strip runs from 20 px left of the moved row's edge to the row's original right
            // edge; for right 1080 and dX -200 it starts at 860.
            background.setBounds(itemView.getRight() + (int) dX - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());

        } else {

            // When dX is zero or positive, empty bounds make both draws paint nothing.
            deleteIcon.setBounds(0, 0, 0, 0);
            background.setBounds(0, 0, 0, 0);

        }

        background.draw(c);
        deleteIcon.draw(c);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means rows are never reordered.
        return false;
    }

    // The swiped drug leaves the selection; the adapter's observer then analyses the rest again.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        MainActivity.DRS_SELECTED.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
