/*
 * Handles the result of a notification request. When the notification names a trip, it starts a
 * respondToInvite call for that trip. That call's LiveData is attached to a new b0_2 through
 * ActionResultObserver. The b0_2 is in turn attached to messageLiveData through
 * TripMessageObserver. Success and Error then pass FALSE to loading and call messageLiveData.m
 * with sourceData. Loading passes TRUE to loading and returns before those calls.
 */
package app.location;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import b0.r.c.h;

import y.o.b0_2;
import y.o.e0_2;

public final class TripFetchObserver<T> implements e0_2 {
    public final boolean forceRefresh;
    public final b0_2 messageLiveData;
    public final MainViewModel viewModel;
    public final LiveData sourceData;

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            Notification notification = (Notification) ((Resource.Success) resource).getData();
            // A missing notification or trip id skips the respondToInvite call but still reaches
            // the final loading and m calls.
            if (notification != null) {
                String tripId = notification.getTripId();
                if (tripId != null) {
                    MainViewModel viewModel = this.viewModel;
                    boolean forceRefresh = this.forceRefresh;
                    h.g(tripId, "tripId");
                    b0_2 mediator = new b0_2();
                    // forceRefresh from the constructor is passed through unchanged as
                    // respondToInvite's third argument.
                    LiveData data = viewModel.notificationsRepository.respondToInvite(x.a.a.a.a.V(viewModel), tripId, forceRefresh);
                    mediator.l(data, new ActionResultObserver(viewModel, mediator, data));
                    this.messageLiveData.l(mediator, new TripMessageObserver(mediator, this));
                }
            }
        } else if (resource instanceof Resource.Error) {
            this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
        } else {
            if (resource instanceof Resource.Loading) {
                this.viewModel.loading.i(Boolean.TRUE);
            }
            return;
        }
        this.viewModel.loading.i(Boolean.FALSE);
        this.messageLiveData.m(this.sourceData);
    }

    public TripFetchObserver(MainViewModel viewModel, boolean forceRefresh, b0_2 messageLiveData, LiveData sourceData) {
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
        this.messageLiveData = messageLiveData;
        this.sourceData = sourceData;
    }
}
