/*
 * Keeps one selected-drug row's name and class views for the adapter to fill, and reports a tap
 * anywhere on the row, by position, to the adapter's listener.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.convipharm.R;
import com.melvovan.pharmcompat.items.DrClassAdapter;

/**
 * A dr_item row; a tap hands its position to the adapter's listener.
 */
public final class DrViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameView;
    public final TextView classView;
    private final DrClassAdapter adapter;

    public DrViewHolder(DrClassAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.dr_item_name);
        classView = view.findViewById(R.id.dr_item_class);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter on each tap. While RecyclerView does not know the
        // row's position, getAdapterPosition gives NO_POSITION (-1), and that value is passed on
        // as it is.
        adapter.listener.onItemClick(getAdapterPosition());
    }
}
