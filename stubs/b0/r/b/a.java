// Stand-in for the renamed kotlin.jvm.functions.Function0.
package b0.r.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
