// Stand-in for one of Glide's bitmap transformations under its shrunk name: CenterCrop (see f.c.a.q.o.b.k.a).
package f.c.a.q.o.b;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class p extends CenterCrop {
}
