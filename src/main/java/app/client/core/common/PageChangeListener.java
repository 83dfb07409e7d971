package app.client.core.common;

/**
 * Told the index of the page a pager settles on.
 */
public interface PageChangeListener {
    void onPageChanged(int position);
}
