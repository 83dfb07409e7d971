// Stand-in for Glide's Registry under its shrunk name: a is its model-loader registry, through which the app's
// module puts its loader factory in front of the real registry's.
package f.c.a;

import com.bumptech.glide.Registry;

public final class j {
    public final f.c.a.q.n.p a;

    public j(Registry registry) {
        this.a = new f.c.a.q.n.p(registry);
    }
}
