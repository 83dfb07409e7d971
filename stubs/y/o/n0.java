// Stand-in for the renamed androidx.lifecycle.ViewModel.
package y.o;

public abstract class n0 extends androidx.lifecycle.ViewModel {
}
