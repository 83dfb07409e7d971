// Stand-in for the renamed androidx.recyclerview.widget.DiffUtil: o.d is its ItemCallback, with a
// areContentsTheSame and b areItemsTheSame.
package y.u.e;

import androidx.recyclerview.widget.DiffUtil;

public final class o {
    private o() {
    }

    public abstract static class d<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }
    }
}
