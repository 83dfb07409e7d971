// Stand-in for the renamed kotlin.jvm.internal.DefaultConstructorMarker.
package b0.r.c;

public final class f_2 {
    private f_2() {
    }
}
