// Stand-in for Glide's Priority under its shrunk name (the real one is an enum): wraps a real priority.
package f.c.a;

import com.bumptech.glide.Priority;

public final class h {
    public final Priority priority;

    public h(Priority priority) {
        this.priority = priority;
    }
}
