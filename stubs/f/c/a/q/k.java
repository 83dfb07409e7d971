// Stand-in for Glide's load.Transformation under its shrunk name.
package f.c.a.q;

import com.bumptech.glide.load.Transformation;

public interface k<T> extends Transformation<T> {
}
