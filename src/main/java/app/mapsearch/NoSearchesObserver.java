/*
 * Receives a Boolean and posts a NoSearchesVisibilityTask to tvNoSearches, so the visibility
 * change runs later from that view's message queue rather than during this call.
 */
package app.mapsearch;

import android.widget.TextView;

import app.ids.ResourceIds;

public final class NoSearchesObserver extends b0.r.c.i implements b0.r.b.l<Boolean, kotlin.Unit> {

  public final LocationSearchFragment fragment;

  public NoSearchesObserver(LocationSearchFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public kotlin.Unit h(Boolean o) {
    // Unboxing throws a NullPointerException if the argument is null.
    boolean show = (Boolean) o;
    TextView textView = (TextView) fragment.findCachedViewById(ResourceIds.tvNoSearches);
    textView.post(new NoSearchesVisibilityTask(this, show));
    return kotlin.Unit.INSTANCE;
  }
}
