package adapter;

/**
 * Told the position of an interacting pair's row that was tapped.
 */
public interface OnPairClickListener {
    void a(int position);
}
