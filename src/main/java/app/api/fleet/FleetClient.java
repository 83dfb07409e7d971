/*
 * Supplies a FleetApi for the REST_URL base address through getInstance. getInstance casts the
 * value of lazyInstance, which Initializer produces by calling the constructor. The constructor
 * asks RetrofitProvider for a Retrofit object and derives the FleetApi from it, the same steps
 * AuthClient takes for AuthApi.
 */
package app.api.fleet;

import kotlin.jvm.functions.Function0;
import b0.r.c.h;
import b0.r.c.i;

import app.data.network.RetrofitProvider;

public final class FleetClient {

    public static final FleetClient companion = null;

    public final FleetApi api;

    public static final b0.d lazyInstance = f.e.d.d0.a.t0(Initializer.INSTANCE);

    public static final class Initializer extends i implements Function0<FleetClient> {
        public static final Initializer INSTANCE = new Initializer();
        public Initializer() {
            super(0);
        }
        @Override
        public FleetClient invoke() {
            return new FleetClient();
        }
    }

    public static final FleetClient getInstance() {
        // Casts whatever lazyInstance yields. Initializer.invoke is the only place shown that
        // constructs a FleetClient.
        return (FleetClient) lazyInstance.getValue();
    }

    public FleetClient() {
        // REST_URL is read from the build configuration, so this client shares its base address
        // with the other API clients.
        Object api = RetrofitProvider.createRetrofit(com.iqnautics.app.BuildConfig.REST_URL)
            .b(FleetApi.class);
        h.c(api,
            "RestClient.getInstance(B\u2026IFlotillaApi::class.java)");
        this.api = (FleetApi) api;
    }

}
