package adapter;

/**
 * Told the position of an interacting pair's row that was tapped.
 */
public interface OnPairClickListener {
    void onItemClick(int position);
}
