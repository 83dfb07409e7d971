// Stand-in for the renamed options of the third-party flow layout manager (see FlowLayoutManager): at most
// itemsPerLine items a line (0: as many as fit), lines aligned by alignment.
package lib.flowlayout.core;

public class LayoutOptions {
    public int itemsPerLine = 0;
    public Alignment alignment = Alignment.LEFT;
}
