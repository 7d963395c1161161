package adapter;

/**
 * Told the position of a selected drug's row that was tapped.
 */
public interface OnDrClickListener {
    void onItemClick(int position);
}
