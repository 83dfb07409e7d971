// Stand-in for the renamed androidx.recyclerview.widget.ItemTouchHelper: f is attachToRecyclerView.
package y.u.e;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class s extends ItemTouchHelper {
    public s(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void f(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
