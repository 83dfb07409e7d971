/*
 * Exposes a UsersApi for the REST_URL base address through getInstance. getInstance casts the
 * value held by lazyInstance, which Initializer supplies by calling the constructor. The
 * constructor obtains a Retrofit object from RetrofitProvider and derives the UsersApi from it.
 */
package app.api.users;

import kotlin.jvm.functions.Function0;
import b0.r.c.h;
import b0.r.c.i;

import app.data.network.RetrofitProvider;

public final class UsersClient {

    public static final UsersClient companion = null;

    public final UsersApi api;

    public static final b0.d lazyInstance = f.e.d.d0.a.t0(Initializer.INSTANCE);

    public static final class Initializer extends i implements Function0<UsersClient> {
        public static final Initializer INSTANCE = new Initializer();
        public Initializer() {
            super(0);
        }
        @Override
        public UsersClient invoke() {
            return new UsersClient();
        }
    }

    public static final UsersClient getInstance() {
        // Casts whatever lazyInstance yields. Initializer.invoke is the only place shown that
        // constructs a UsersClient.
        return (UsersClient) lazyInstance.getValue();
    }

    public UsersClient() {
        // REST_URL is read from the build configuration, so user calls go to the same base address
        // as the auth, fleet and notification calls.
        Object api = RetrofitProvider.createRetrofit(com.iqnautics.app.BuildConfig.REST_URL)
            .b(UsersApi.class);
        h.c(api,
            "RestClient.getInstance(B\u2026te(IUsersApi::class.java)");
        this.api = (UsersApi) api;
    }

}
