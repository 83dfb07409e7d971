/*
 * Hands callers an AuthApi built for the REST_URL base address through getInstance. getInstance
 * reads lazyInstance, whose value comes from Initializer, a no-argument Kotlin function whose
 * invoke calls the constructor. The constructor gets a Retrofit object from RetrofitProvider and
 * derives the AuthApi from it.
 */
package app.api.auth;

import kotlin.jvm.functions.Function0;
import b0.r.c.h;
import b0.r.c.i;

import app.data.network.RetrofitProvider;

public final class AuthClient {

    public static final AuthClient companion = null;

    public final AuthApi api;

    public static final b0.d lazyInstance = f.e.d.d0.a.t0(Initializer.INSTANCE);

    public static final class Initializer extends i implements Function0<AuthClient> {
        public static final Initializer INSTANCE = new Initializer();
        public Initializer() {
            super(0);
        }
        @Override
        public AuthClient invoke() {
            return new AuthClient();
        }
    }

    /**
     * Casts whatever lazyInstance yields. Initializer.invoke is the only place shown that
     * constructs an AuthClient.
     */
    public static final AuthClient getInstance() {
        return (AuthClient) lazyInstance.getValue();
    }

    public AuthClient() {
        // REST_URL comes from the build configuration, so this client and the fleet, notification
        // and user clients all use the same base address.
        Object api = RetrofitProvider.createRetrofit(com.iqnautics.app.BuildConfig.REST_URL)
            .b(AuthApi.class);
        h.c(api,
            "RestClient.getInstance(B\u2026ate(IAuthApi::class.java)");
        this.api = (AuthApi) api;
    }
}
