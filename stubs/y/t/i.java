// Stand-in for the renamed androidx.paging.PagedListAdapter: a is getItem, b is submitList.
package y.t;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class i<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected i(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public T a(int position) {
        return getItem(position);
    }

    public void b(PagedList<T> pagedList) {
        submitList(pagedList);
    }
}
