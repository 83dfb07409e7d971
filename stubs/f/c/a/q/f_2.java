// Stand-in for Glide's load.Key under its shrunk name.
package f.c.a.q;

import com.bumptech.glide.load.Key;

public interface f_2 extends Key {
}
