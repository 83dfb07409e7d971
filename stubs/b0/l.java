// Stand-in for the renamed kotlin.Unit of the app's shrunk build: `a` is the one instance.
package b0;

public final class l {
    public static final l a = new l();

    private l() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
