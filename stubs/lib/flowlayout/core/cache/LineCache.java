// Stand-in for the renamed line cache of the third-party flow layout manager (see FlowLayoutManager, which
// lays out every line afresh, so there is nothing to keep).
package lib.flowlayout.core.cache;

public class LineCache {
    public final int itemsPerLine;
    public final int visibleWidth;

    public LineCache(int itemsPerLine, int visibleWidth) {
        this.itemsPerLine = itemsPerLine;
        this.visibleWidth = visibleWidth;
    }

    public void invalidate() {
    }
}
