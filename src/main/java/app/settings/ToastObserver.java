/*
 * Observer that shows each string it receives as a long Toast, using the activity of the fragment
 * held by the NotificationToggleAction.
 */
package app.settings;

import android.content.Context;
import android.widget.Toast;

import y.o.e0_2;

public final class ToastObserver<T> implements e0_2 {

  public final NotificationToggleAction fragment;

  public ToastObserver(NotificationToggleAction notificationToggleAction) {

    this.fragment = notificationToggleAction;
  }

  @Override
  public void a(Object o) {
    String info = (String) o;
    // requireActivity throws if that fragment is no longer attached to an activity.
    Context requireActivity = fragment.fragment.requireActivity();
    Toast.makeText(requireActivity, info, Toast.LENGTH_LONG).show();
  }
}
