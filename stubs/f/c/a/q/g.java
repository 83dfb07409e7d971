// Stand-in for Glide's load.Option under its shrunk name (the real one is final): wraps a real option.
package f.c.a.q;

import com.bumptech.glide.load.Option;

public final class g<T> {
    public final Option<T> option;

    public g(Option<T> option) {
        this.option = option;
    }
}
