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
import java.util.Date;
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

    // The home screen's helpers (map, boat panel, place search, terms consent).

    /** dpToPx(Context, dp) */
    public static int A(android.content.Context context, int dp) {
        return app.extensions.FragmentExtensionsKt.dpToPx(context, dp);
    }

    /** openUrl(Fragment, link) */
    public static void D0(androidx.fragment.app.Fragment fragment, String url) {
        app.extensions.FragmentExtensionsKt.openUrl(fragment, url);
    }

    /** The straight distance in nautical miles from a boat's location to a position; null while either is unknown. */
    public static Double L(com.lordevel.iqnautics_android.data.models.Location location, com.mapbox.mapboxsdk.geometry.LatLng position) {
        return utils.location.DistancesKt.straightDistance(location, position);
    }

    /** Bitmap.resize(width, height, filter) */
    public static android.graphics.Bitmap L0(android.graphics.Bitmap bitmap, int width, int height, boolean filter) {
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /** Symbol.getAnnotationId() */
    public static String W(com.mapbox.mapboxsdk.plugins.annotation.Symbol symbol) {
        return symbol.getAnnotationId();
    }

    /** showMessage$default(Fragment, message, onTop, mask): mask bit 2 means onTop was not given (true). */
    public static void W0(androidx.fragment.app.Fragment fragment, String message, boolean onTop, int mask) {
        app.extensions.FragmentExtensionsKt.showMessage(fragment, message, (mask & 2) != 0 || onTop);
    }

    /** CollectionsKt.arrayListOf(elements) */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> g(T... elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }

    /** setupFragment(Fragment): the status bar space. */
    public static void p1(androidx.fragment.app.Fragment fragment) {
        app.extensions.FragmentExtensionsKt.setupStatusBarSpace(fragment);
    }

    /** GlideApp.with(context): the app's request manager (GeneratedAppGlideModuleImpl makes it). */
    public static app.glide.GlideRequestManager q1(android.content.Context context) {
        return (app.glide.GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }

    /** ThreadUtils.checkThread(tag): the stand-in map may be used from any thread. */
    public static void q(String tag) {
    }

    /** SymbolOptions.setAnnotationId(id) */
    public static void t1(com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions options, String annotationId) {
        options.setAnnotationId(annotationId);
    }

    /** ColorUtils.colorToRgbaString(color) */
    public static String w(int color) {
        int alpha = (color >> 24) & 0xff;
        return String.format(java.util.Locale.US, "rgba(%d, %d, %d, %s)", (color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, Float.toString(alpha / 255f));
    }

    /** navigateTo(Fragment, Screen) */
    public static void y0(androidx.fragment.app.Fragment fragment, app.navigation.screens.Screen screen) {
        app.extensions.FragmentExtensionsKt.navigateTo(fragment, screen);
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

    // The app's own helpers (FragmentExtensionsKt) the trip screens call under these names.

    /** Date.withTimestamp (seconds) */
    public static Date U(Date date, long seconds) {
        return FragmentExtensionsKt.withTimestamp(date, seconds);
    }

    /** Date.format */
    public static String S(Date date, String pattern) {
        return FragmentExtensionsKt.format(date, pattern);
    }

    /** navigateBack(Fragment, Screen) */
    public static void A0(Fragment fragment, app.navigation.screens.Screen screen) {
        FragmentExtensionsKt.navigateBack(fragment, screen);
    }

    /** Logout (LogoutCoroutine) in the scope, then the callback. */
    @SuppressWarnings("unchecked")
    public static void B0(android.app.Activity activity, CoroutineScope scope, Function0 onComplete) {
        FragmentExtensionsKt.finishWithCallback(activity, scope, onComplete);
    }

    /** openUrl(Fragment, link) */
    public static void C0(Fragment fragment, String url) {
        FragmentExtensionsKt.openUrl(fragment, url);
    }

    /** showMessage(Fragment, message, onTop) */
    public static void V0(Fragment fragment, String message, boolean onTop) {
        FragmentExtensionsKt.showMessage(fragment, message, onTop);
    }

    /** After logout: the app starts over at onboarding. */
    public static void v0(Fragment fragment) {
        FragmentExtensionsKt.popBackStack(fragment);
    }
}
