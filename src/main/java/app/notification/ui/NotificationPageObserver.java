/*
 * Applies each non-loading notification page Resource to a NotificationsBoundaryCallback's paging
 * fields, then passes the Resource to that callback's networkResult.i and the source LiveData to
 * networkResult.m.
 */
package app.notification.ui;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.NotificationPageResponse;
import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.e0_2;

public final class NotificationPageObserver<T> implements e0_2 {
    public final NotificationsBoundaryCallback boundaryCallback;
    public final LiveData source;

    public NotificationPageObserver(NotificationsBoundaryCallback boundaryCallback, LiveData source) {
        this.boundaryCallback = boundaryCallback;
        this.source = source;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        // Loading values change nothing. A Success without data also returns early, before
        // anything reaches networkResult.
        if (!(resource instanceof Resource.Loading)) {
            if (resource instanceof Resource.Success) {
                NotificationPageResponse data = (NotificationPageResponse) ((Resource.Success) resource).getData();
                if (data == null) {
                    return;
                }

                // Example: with loadedCount 20 and a page reporting 3 invalid items, loadedCount
                // becomes 23. currentPage takes the page number, and endReached takes
                // data.isEmpty().
                this.boundaryCallback.loadedCount += data.getInvalidItemsForPage();
                this.boundaryCallback.currentPage = data.getPage();
                String message = "updated page to " + this.boundaryCallback.currentPage;
                this.boundaryCallback.endReached = data.isEmpty();
            }

            // Error results skip the paging updates but still reach networkResult here.
            this.boundaryCallback.networkResult.i(resource);
            this.boundaryCallback.networkResult.m(this.source);
        }
    }
}
