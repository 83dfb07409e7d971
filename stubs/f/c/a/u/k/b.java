// Stand-in for Glide's request.transition.Transition under its shrunk name.
package f.c.a.u.k;

import com.bumptech.glide.request.transition.Transition;

public interface b<R> extends Transition<R> {
}
