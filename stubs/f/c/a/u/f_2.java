// Stand-in for Glide's RequestListener under its shrunk name.
package f.c.a.u;

import com.bumptech.glide.request.RequestListener;

public interface f_2<R> extends RequestListener<R> {
}
