/*
 * Keeps cookies as strings under saved_cookies in the context's COOKIE_PREFS preferences, and
 * turns them back into cookie objects for a URL. The static instance is shared with CookieJarImpl,
 * which resolves it with the same context check as getInstance.
 */
package app.data.network;

import android.content.Context;
import android.content.SharedPreferences;

import b0.r.c.h;

import c0.p;
import c0.y_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CookieStore {
    public final Context context;
    public static CookieStore instance;

    /**
     * The marker argument is not used, and every caller here passes null.
     */
    public CookieStore(final Context context, b0.r.c.f_2 marker) {
        this.context = context;
    }

    /**
     * The shared store, made on first use (or again when the shared one has no context).
     */
    public static CookieStore getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new CookieStore(context, null);
        }
        return instance;
    }

    public final String getCookieHeader() {
        // Uses the cookies stored for the REST base URL and returns only the first one, as
        // name=value, or an empty string when none are stored. Which cookie comes first depends on
        // the iteration order of the stored set.
        final y_2 url = y_2.j(com.iqnautics.app.BuildConfig.REST_URL);
        h.c(url, "HttpUrl.get(BuildConfig.REST_URL)");
        // The cast holds because loadCookies always returns an ArrayList.
        final ArrayList<p> cookies = (ArrayList<p>) this.loadCookies(url);
        if (cookies.isEmpty()) {
            return "";
        } else {
            final p cookie = cookies.get(0);
            final String cookieHeader = cookie != null ? (cookie.a + '=' + cookie.b) : null;
            return cookieHeader != null ? cookieHeader : "";
        }
    }

    public final List<p> loadCookies(y_2 url) {
        h.g(url, "url");
        final SharedPreferences sharedPrefs = this.getPreferences();
        // With no preferences, cookies is null and the code reaches the throw below. A missing key
        // yields an empty set and so an empty list.
        final Set<String> cookies = sharedPrefs != null
                ? sharedPrefs.getStringSet("saved_cookies", new HashSet<>()) : null;
        final List<p> cookieList = new ArrayList<>();
        if (cookies != null) {
            for (final String cookie : cookies) {
                cookieList.add(p.b(url, cookie));
            }
        } else {
            h.l();
            throw null;
        }

        return new ArrayList<>(cookieList);
    }

    public final SharedPreferences getPreferences() {
        final Context context;
        if ((context = this.context) != null) {
            // MODE_PRIVATE limits the file to this app. Each call asks the context again for the
            // same named preferences.
            return context.getSharedPreferences("COOKIE_PREFS", Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

}
