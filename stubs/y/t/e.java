// Stand-in for the renamed androidx.paging.DataSource (every one the code makes is a real DataSource);
// e.a is DataSource.Factory with a as create.
package y.t;

import androidx.paging.DataSource;

public interface e {
    abstract class a<K, V> extends DataSource.Factory<K, V> {
        public abstract e a();

        @Override
        @SuppressWarnings("unchecked")
        public DataSource<K, V> create() {
            return (DataSource<K, V>) a();
        }
    }
}
