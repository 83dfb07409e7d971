// Stand-in for the renamed androidx.fragment.app.FragmentTransaction: g adds a fragment (op 1 = add), c commits.
package y.l.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class x_2 {
    final FragmentTransaction transaction;

    x_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void g(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != 1) {
            throw new IllegalArgumentException("Unknown fragment op " + op);
        }
        transaction.add(containerViewId, fragment, tag);
    }

    public int c() {
        return transaction.commit();
    }
}
