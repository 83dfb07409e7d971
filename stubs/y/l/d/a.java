// Stand-in for the renamed androidx.fragment.app.BackStackRecord: a transaction on the given manager.
package y.l.d;

import androidx.fragment.app.FragmentManager;

public final class a extends x_2 {
    public a(FragmentManager manager) {
        super(manager.beginTransaction());
    }
}
