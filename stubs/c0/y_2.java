// Stand-in for the renamed okhttp3.HttpUrl: j is get.
package c0;

import okhttp3.HttpUrl;

public final class y_2 {
    public final HttpUrl url;

    public y_2(HttpUrl url) {
        this.url = url;
    }

    public static y_2 j(String url) {
        return new y_2(HttpUrl.get(url));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
