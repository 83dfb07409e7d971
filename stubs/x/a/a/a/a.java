// Stand-in for a class the app's shrinker merged from androidx helpers: w is createViewModelLazy, V is
// getViewModelScope, A is HtmlCompat.fromHtml, C and D are Room's CursorUtil.getColumnIndex and getColumnIndexOrThrow.
package x.a.a.a;

import android.database.Cursor;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.CursorUtil;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class a {
    private a() {
    }

    public static <VM extends ViewModel> b0.d<VM> w(Fragment fragment, KClass<VM> viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return b0.d.of(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer));
    }

    public static v.a.d0_2 V(ViewModel viewModel) {
        return v.a.d0_2.of(ViewModelKt.getViewModelScope(viewModel));
    }

    public static Spanned A(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }

    public static int C(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int D(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
