/*
 * A one-argument function object that passes the fragment and each ErrorModel it is given to
 * f.e.d.d0.a.R0, then returns Unit.
 */
package app.home.map;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class ErrorModelHandler extends b0.r.c.i implements b0.r.b.l<ErrorModel, kotlin.Unit> {
    public final HomeFragment fragment;

    @Override
    public kotlin.Unit h(ErrorModel o) {
        ErrorModel error = (ErrorModel) o;
        b0.r.c.h.g(error, "it");
        f.e.d.d0.a.R0(this.fragment, error);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorModelHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
