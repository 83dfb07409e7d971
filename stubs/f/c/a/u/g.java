// Stand-in for the renamed com.bumptech.glide.request.RequestOptions: D is circleCropTransform.
package f.c.a.u;

import com.bumptech.glide.request.RequestOptions;

public final class g {
    private g() {
    }

    public static RequestOptions D() {
        return RequestOptions.circleCropTransform();
    }
}
