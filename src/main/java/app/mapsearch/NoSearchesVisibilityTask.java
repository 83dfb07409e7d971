/*
 * A Runnable that makes tvNoSearches VISIBLE when the visible flag is true and GONE otherwise.
 * GONE also takes the view out of layout. It looks the view up again through the fragment's cache
 * when it runs.
 */
package app.mapsearch;

import android.view.View;
import android.widget.TextView;

import app.ids.ResourceIds;

public final class NoSearchesVisibilityTask implements Runnable {

  public final NoSearchesObserver observer;
  public final boolean visible;

  public NoSearchesVisibilityTask(NoSearchesObserver observer, boolean visible) {
    this.observer = observer;
    this.visible = visible;
  }

  @Override
  public void run() {
    // The lookup happens at run time, so if the view is destroyed before the posted task runs, the
    // cache returns null here.
    TextView textView = (TextView) observer.fragment.findCachedViewById(ResourceIds.tvNoSearches);
    b0.r.c.h.c(textView, "tvNoSearches");
    textView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
