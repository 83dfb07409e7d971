// Stand-in for the renamed okhttp3.Cookie: a is the name, b the value, static b(url, text) is parse.
package c0;

import okhttp3.Cookie;

public final class p {
    public final Cookie cookie;
    public final String a;
    public final String b;

    public p(Cookie cookie) {
        this.cookie = cookie;
        this.a = cookie.name();
        this.b = cookie.value();
    }

    public static p b(y_2 url, String text) {
        Cookie cookie = Cookie.parse(url.url, text);
        return cookie == null ? null : new p(cookie);
    }

    @Override
    public String toString() {
        return cookie.toString();
    }
}
