// Stand-in for the renamed androidx.paging.LivePagedListBuilder.build() (inlined by the shrunk build): b is the
// LiveData of PagedLists made from the data source factory.
package y.t;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

public final class f_2<K, V> {
    public final LiveData<PagedList<V>> b;

    public f_2(Executor fetchExecutor, K initialLoadKey, DataSource.Factory<K, V> dataSourceFactory, h.e config,
               Executor notifyExecutor, Executor fetchExecutor2, PagedList.BoundaryCallback<V> boundaryCallback) {
        this.b = new LivePagedListBuilder<>(dataSourceFactory, config.config)
                .setInitialLoadKey(initialLoadKey)
                .setBoundaryCallback(boundaryCallback)
                .setFetchExecutor(fetchExecutor)
                .build();
    }
}
