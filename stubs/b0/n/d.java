// Stand-in for the renamed kotlin.collections.EmptyList: e_3 is its instance.
package b0.n;

import java.util.List;

public final class d {
    public static final List e_3 = kotlin.collections.CollectionsKt.emptyList();

    private d() {
    }
}
