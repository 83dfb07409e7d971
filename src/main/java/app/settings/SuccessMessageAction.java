/*
 * Runs after a successful account request. It reads the Empty payload, writes that payload's
 * message to the observer's pendingState, or "Success" when the payload or its message is null,
 * and then clears loading.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

public final class SuccessMessageAction extends b0.r.c.i implements Function0<b0.l> {

  public final PendingStateObserver observer;

  public final Resource resource;

  @Override
  public b0.l invoke() {
    String message;
    // The cast relies on PendingStateObserver creating this action only in its Resource.Success
    // branch.
    Empty empty = (Empty)((Resource.Success)this.resource).getData();
    if(empty == null || (message = empty.getMessage()) == null) {
      message = "Success";
    }
    this.observer.pendingState.i(message);
    this.observer.viewModel.loading.i(false);
    return b0.l.a;
  }

  public SuccessMessageAction(
      PendingStateObserver observer,
      Resource resource) {
    super(0);
    this.observer = observer;
    this.resource = resource;
  }
}
