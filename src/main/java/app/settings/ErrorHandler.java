/*
 * Function of one ErrorModel that passes the model, together with the fragment, to f.e.d.d0.a.R0
 * and then returns b0.l.a.
 */
package app.settings;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

public final class ErrorHandler extends b0.r.c.i implements b0.r.b.l<ErrorModel, b0.l> {

  public final SettingsFragment fragment;

  @Override
  public b0.l h(ErrorModel o) {
    ErrorModel it = (ErrorModel) o;
    b0.r.c.h.g(it, "it");
    f.e.d.d0.a.R0(fragment, it);
    return b0.l.a;
  }

  public ErrorHandler(SettingsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
