// Stand-in for the renamed androidx.paging.PagedList; the code names only its nested Config (h.e) and BoundaryCallback (h.c).
package y.t;

import androidx.paging.PagedList;

public final class h {
    private h() {
    }

    /** PagedList.Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize). */
    public static final class e {
        public final PagedList.Config config;

        public e(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.config = new PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setPrefetchDistance(prefetchDistance)
                    .setEnablePlaceholders(enablePlaceholders)
                    .setInitialLoadSizeHint(initialLoadSizeHint)
                    .setMaxSize(maxSize)
                    .build();
        }
    }

    /** PagedList.BoundaryCallback. */
    public abstract static class c<T> extends PagedList.BoundaryCallback<T> {
    }
}
