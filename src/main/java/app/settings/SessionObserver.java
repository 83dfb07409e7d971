/*
 * Observer of a session string that ignores null values. For a non-null session it stops the
 * socket service, then passes the session with false to V0 and afterwards calls v0 on the
 * fragment.
 */
package app.settings;

import android.content.Context;

import com.lordevel.iqnautics_android.background.services.SocketIoService;
import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

import y.o.e0_2;

public final class SessionObserver<T> implements e0_2 {

  public final SettingsFragment fragment;

  @Override
  public void a(Object o) {
    String session = (String) o;
    if (session != null) {
      SocketIoService.Companion companion = SocketIoService.Companion;
      // requireContext throws if the fragment has no context, so this path needs the fragment to
      // still be attached.
      Context context = fragment.requireContext();
      b0.r.c.h.c(context, "requireContext()");
      SocketIoService.stopSocketService(context);
      f.e.d.d0.a.V0(fragment, session, false);
      f.e.d.d0.a.v0(fragment);
    }

  }

  public SessionObserver(SettingsFragment fragment) {

    this.fragment = fragment;
  }
}
