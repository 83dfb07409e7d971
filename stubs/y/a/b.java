// Stand-in for the renamed androidx.activity.OnBackPressedCallback: `a` is handleOnBackPressed.
package y.a;

import androidx.activity.OnBackPressedCallback;

public abstract class b extends OnBackPressedCallback {
    public b(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public void handleOnBackPressed() {
        a();
    }
}
