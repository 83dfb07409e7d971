// Stand-in for Glide's com.bumptech.glide.Glide under its shrunk name (Glide can't be subclassed): wraps the real
// Glide instance.
package f.c.a;

import com.bumptech.glide.Glide;

public final class e {
    public final Glide glide;

    public e(Glide glide) {
        this.glide = glide;
    }
}
