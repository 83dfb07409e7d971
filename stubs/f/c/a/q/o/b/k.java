// Stand-in for Glide's DownsampleStrategy under its shrunk name: a DownsampleStrategy that acts as a real one.
// a = CENTER_OUTSIDE (the strategy of centerCrop, which GlideRequestBuilder.withCenterCrop builds from it).
package f.c.a.q.o.b;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class k extends DownsampleStrategy {
    public static final k a = new k(DownsampleStrategy.CENTER_OUTSIDE);

    private final DownsampleStrategy strategy;

    private k(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return strategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return strategy.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
