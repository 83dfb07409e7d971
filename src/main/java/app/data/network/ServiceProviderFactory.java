package app.data.network;

import b0.r.c.i;

public final class ServiceProviderFactory extends i implements b0.r.b.a<ServiceProvider> {
    public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

    public ServiceProviderFactory() {
        super(0);
    }

    @Override
    public ServiceProvider invoke() {
        return new ServiceProvider();
    }
}
