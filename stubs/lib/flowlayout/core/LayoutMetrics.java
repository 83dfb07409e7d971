// Stand-in for the renamed layout helper of the third-party flow layout manager (see FlowLayoutManager): the
// width the items are laid out in.
package lib.flowlayout.core;

public class LayoutMetrics {
    private final int visibleWidth;

    public LayoutMetrics(int visibleWidth) {
        this.visibleWidth = visibleWidth;
    }

    public int getVisibleWidth() {
        return visibleWidth;
    }
}
