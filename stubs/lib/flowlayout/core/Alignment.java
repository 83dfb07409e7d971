// Stand-in for the renamed alignment of the third-party flow layout manager (see FlowLayoutManager).
package lib.flowlayout.core;

public enum Alignment {
    LEFT
}
