// Stand-in for Glide's request.target.Target under its shrunk name.
package f.c.a.u.j;

import com.bumptech.glide.request.target.Target;

public interface i<R> extends Target<R> {
}
