// Stand-in for the renamed okhttp3.CookieJar: a is loadForRequest, b saveFromResponse. It is a real
// CookieJar, so OkHttp uses it (cookies that don't parse for the url are left out).
package c0;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public interface q extends CookieJar {
    List<p> a(y_2 url);

    void b(y_2 url, List<p> cookies);

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (p cookie : a(new y_2(url))) {
            if (cookie != null) {
                cookies.add(cookie.cookie);
            }
        }
        return cookies;
    }

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<p> wrapped = new ArrayList<>();
        for (Cookie cookie : cookies) {
            wrapped.add(new p(cookie));
        }
        b(new y_2(url), wrapped);
    }
}
