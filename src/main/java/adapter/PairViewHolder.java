/*
 * Keeps one interacting-pair row's two name views and its colour view for the adapter to fill, and
 * reports a tap anywhere on the row, by position, to the adapter's listener.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.convipharm.R;
import com.melvovan.pharmcompat.items.PairClassAdapter;

/**
 * A pair_item row with its risk colour; a tap hands its position to the adapter's listener.
 */
public final class PairViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameView1;
    public final TextView nameView2;
    /**
     * A plain View, not a TextView: the adapter tints its background to show the pair's risk.
     */
    public final View colorView;
    private final PairClassAdapter adapter;

    public PairViewHolder(PairClassAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView1 = view.findViewById(R.id.pair_item_name1);
        nameView2 = view.findViewById(R.id.pair_item_name2);
        colorView = view.findViewById(R.id.pair_item_color);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // As with the drug row, a tap while the position is unknown passes NO_POSITION (-1) on.
        adapter.listener.onItemClick(getAdapterPosition());
    }
}
