// Stand-in for the renamed kotlin.NoWhenBranchMatchedException.
package b0;

public class e extends kotlin.NoWhenBranchMatchedException {
    public e() {
        super();
    }
}
