// Stand-in for the renamed kotlin.jvm.internal.Lambda: the arity of a function object (its function
// interface comes from the b0.r.b type each subclass implements).
package b0.r.c;

public abstract class i implements java.io.Serializable {
    private final int arity;

    public i(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
