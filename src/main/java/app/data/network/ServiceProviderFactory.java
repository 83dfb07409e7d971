/*
 * A function object with no fields of its own, whose invoke returns a new ServiceProvider on each
 * call. Its single INSTANCE is what ServiceProvider.lazyInstance is built from.
 */
package app.data.network;

import kotlin.jvm.functions.Function0;
import b0.r.c.i;

public final class ServiceProviderFactory extends i implements Function0<ServiceProvider> {
    public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

    public ServiceProviderFactory() {
        super(0);
    }

    @Override
    public ServiceProvider invoke() {
        return new ServiceProvider();
    }
}
