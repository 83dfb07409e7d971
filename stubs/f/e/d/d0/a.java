// Stand-in for the R8-merged holder of library functions of the app's shrunk build (kotlin stdlib and
// kotlinx.coroutines hand-ons; the app's own helpers merged into it are added by the areas that use them).
package f.e.d.d0;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.extensions.FragmentExtensionsKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordevel.iqnautics_android.data.models.ErrorModel;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class a {
    private a() {
    }

    /** BuildersKt.launch$default: mask bit 1 drops the context, bit 2 the start. */
    public static Job s0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** ResultKt.throwOnFailure */
    public static void g1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** LazyKt.lazy */
    public static <T> b0.d<T> t0(Function0<? extends T> initializer) {
        return b0.d.of(LazyKt.lazy(initializer));
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> u0(T element) {
        return Collections.singletonList(element);
    }

    /** The Authorization header value for an access token. */
    public static String k(String token) {
        return "Bearer " + token;
    }

    /** FilesKt.deleteRecursively */
    public static boolean K(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static void J0(BottomNavigationView view, int itemId) {
        FragmentExtensionsKt.hideBadge(view, itemId);
    }

    public static void P0(BottomNavigationView view, int itemId, String text) {
        FragmentExtensionsKt.showBadge(view, itemId, text);
    }

    public static void U0(Fragment fragment, boolean isLoading) {
        FragmentExtensionsKt.showLoading(fragment, isLoading);
    }

    public static void R0(Fragment fragment, ErrorModel error) {
        FragmentExtensionsKt.showError(fragment, error);
    }

    public static void S0(FragmentManager fragmentManager, Context context, ErrorModel error) {
        FragmentExtensionsKt.showError(fragmentManager, context, error);
    }

    // The app's own helpers the notifications, profile and settings screens call under these names.

    /** openUrl(Fragment, link) */
    public static void C0(androidx.fragment.app.Fragment fragment, String url) {
        app.extensions.FragmentExtensionsKt.openUrl(fragment, url);
    }

    /** glideWith(Context) */
    public static app.glide.GlideRequestManager q1(android.content.Context context) {
        return app.glide.GlideApp.with(context);
    }
}
