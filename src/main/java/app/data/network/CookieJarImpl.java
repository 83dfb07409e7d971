/*
 * Loads and saves cookies through CookieStore. The only persistent state is the saved_cookies
 * string set in shared preferences. Each method resolves a store in the same way. If
 * CookieStore.instance is null, a new store bound to the application is used for that call only,
 * and the static field stays null. If the cached instance has no context, it is replaced with one
 * bound to the application. Loading parses every saved string against the request URL. Saving
 * merges the new cookies into the saved set, dropping saved entries with the same name, domain and
 * path, and then writes the set back with apply.
 */
package app.data.network;

import android.content.SharedPreferences;

import b0.r.c.h;

import c0.p;
import c0.q;
import c0.y_2;

import com.lordevel.iqnautics_android.ui.MyApplication;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CookieJarImpl implements q {
    /**
     * Reads the saved cookies twice: once for the log text and once for the result. The store is
     * resolved again between the two reads, so the returned list comes from a fresh read of the
     * preferences.
     */
    @Override
    public List<p> a(y_2 url) {
        h.g(url, "url");
        final StringBuilder logBuilder = new StringBuilder().append("loadForRequest COOKIE ");
        final CookieStore current = CookieStore.instance;
        final CookieStore store;
        // With no shared instance, this store serves only this call and is not kept in
        // CookieStore.instance.
        if (current == null) {
            store = new CookieStore(MyApplication.getInstance(), null);
        } else {
            // a cached store without context is replaced by a fresh one
            if (current.context == null) {
                CookieStore.instance = null;
                CookieStore.instance = new CookieStore(MyApplication.getInstance(), null);
            }
            store = CookieStore.instance;
            if (store == null) {
                h.l();
                throw null;
            }
        }
        final String logMessage = logBuilder.append(store.loadCookies(url)).toString();
        h.g("COOKIE", "tag");
        h.g(logMessage, "message");

        final CookieStore cached = CookieStore.instance;
        final CookieStore resultStore;
        if (cached == null) {
            resultStore = new CookieStore(MyApplication.getInstance(), null);
        } else {
            if (cached.context == null) {
                CookieStore.instance = null;
                CookieStore.instance = new CookieStore(MyApplication.getInstance(), null);
            }
            resultStore = CookieStore.instance;
            if (resultStore == null) {
                h.l();
                throw null;
            }
        }
        return resultStore.loadCookies(url);
    }

    /**
     * Saves cookies from a response. The url is used only for the log read at the end; it does not
     * filter what is stored.
     */
    @Override
    public void b(y_2 url, List<p> cookies) {
        h.g(url, "url");
        h.g(cookies, "cookies");
        final CookieStore current = CookieStore.instance;
        final CookieStore store;
        if (current == null) {
            store = new CookieStore(MyApplication.getInstance(), null);
        } else {
            if (current.context == null) {
                CookieStore.instance = null;
                CookieStore.instance = new CookieStore(MyApplication.getInstance(), null);
            }
            store = CookieStore.instance;
            if (store == null) {
                h.l();
                throw null;
            }
        }

        h.g(cookies, "cookies");
        h.g(url, "url");
        // Each cookie is kept as its toString form, which is what loadCookies later parses back.
        final int size = cookies.size();
        final String[] cookieStrings = new String[size];
        final int count = cookies.size();
        for (int i = 0; i < count; i++) {
            cookieStrings[i] = cookies.get(i).toString();
        }

        final SharedPreferences preferences = store.getPreferences();
        // Without a context there are no preferences, and the cookies are not saved.
        if (preferences != null) {
            final SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                final HashSet<String> merged = new HashSet<>();
                // merged starts as a copy of the saved set. Earlier cookies therefore survive
                // unless a new cookie has the same key.
                final Set<String> saved = preferences.getStringSet("saved_cookies", null);
                if (saved != null) {
                    merged.addAll(saved);
                }
                // A new cookie replaces a saved one with the same name, domain and path.
                final Set<String> newKeys = new HashSet<>();
                // Keys of the incoming cookies are collected first, so old entries are dropped by
                // key and not by whole string. For example, saved "sid=1; path=/" is dropped when
                // "sid=2; path=/" arrives, because both map to "sid;path=/".
                for (int i = 0; i < count; i++) {
                    newKeys.add(cookieKey(cookieStrings[i]));
                }
                for (Iterator<String> it = merged.iterator(); it.hasNext(); ) {
                    if (newKeys.contains(cookieKey(it.next()))) {
                        it.remove();
                    }
                }
                merged.addAll(Arrays.asList((String[]) Arrays.copyOf(cookieStrings, size)));
                // The whole merged set replaces saved_cookies. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                final SharedPreferences.Editor updated = editor.putStringSet("saved_cookies",
                        merged);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        // The closing log reads the cookies for url again from the preferences, which already hold
        // the set just applied.
        final StringBuilder logBuilder = new StringBuilder().append("saveFromResponse COOKIE ");
        final CookieStore cached = CookieStore.instance;
        final CookieStore logStore;
        if (cached == null) {
            logStore = new CookieStore(MyApplication.getInstance(), null);
        } else {
            if (cached.context == null) {
                CookieStore.instance = null;
                CookieStore.instance = new CookieStore(MyApplication.getInstance(), null);
            }
            logStore = CookieStore.instance;
            if (logStore == null) {
                h.l();
                throw null;
            }
        }
        final String logMessage = logBuilder.append(logStore.loadCookies(url)).toString();
        h.g("COOKIE", "tag");
        h.g(logMessage, "message");
    }

    /**
     * Builds a cookie string's identity from its parts split on "; ". The first part contributes
     * the text before its first '=', or the whole part if it has no '='. Each later part that
     * starts with domain= or path= is appended, prefixed with ';'. These prefixes are matched
     * case-sensitively.
     */
    private static String cookieKey(String cookie) {
        final String[] parts = cookie.split("; ");
        final int eq = parts[0].indexOf('=');
        final StringBuilder key = new StringBuilder(eq < 0 ? parts[0] : parts[0].substring(0, eq));
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].startsWith("domain=") || parts[i].startsWith("path=")) {
                key.append(';').append(parts[i]);
            }
        }
        return key.toString();
    }
}
