/*
 * Forwards a Resource stream to a target and to the view model's loading and error state. A
 * Success payload goes to target.i, followed by loading FALSE. An Error becomes an errorEvent
 * Event, followed by loading FALSE. Loading sets loading TRUE. A null resource changes nothing.
 */
package app.location;

import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.b0_2;
import y.o.e0_2;

public final class ResourceLoadObserver<T> implements e0_2 {
    public final b0_2 target;
    public final MainViewModel viewModel;

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            if (resource instanceof Resource.Success) {
                this.target.i(((Resource.Success) resource).getData());
                this.viewModel.loading.i(Boolean.FALSE);
            } else if (resource instanceof Resource.Error) {
                this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
                this.viewModel.loading.i(Boolean.FALSE);
            } else if (resource instanceof Resource.Loading) {
                this.viewModel.loading.i(Boolean.TRUE);
            }
        }
    }

    public ResourceLoadObserver(MainViewModel viewModel, b0_2 target) {
        this.viewModel = viewModel;
        this.target = target;
    }
}
