package app.api.geocode;

import kotlin.jvm.functions.Function0;
import app.data.network.RetrofitProvider;
import b0.r.c.i;

/**
 * Holds one GeocodeApi built against the backend's base URL; other code reaches it through
 * getInstance.
 */
public final class GeocodeClient {

    public final GeocodeApi api;

    public static final b0.d lazyInstance = f.e.d.d0.a.t0(Initializer.INSTANCE);

    public static final class Initializer extends i implements Function0<GeocodeClient> {
        public static final Initializer INSTANCE = new Initializer();
        public Initializer() {
            super(0);
        }
        @Override
        public GeocodeClient invoke() {
            return new GeocodeClient();
        }
    }

    public static final GeocodeClient getInstance() {
        return (GeocodeClient) lazyInstance.getValue();
    }

    public GeocodeClient() {
        this.api = (GeocodeApi) RetrofitProvider.createRetrofit(com.iqnautics.app.BuildConfig.REST_URL)
            .b(GeocodeApi.class);
    }
}
