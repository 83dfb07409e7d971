/*
 * Provides a NotificationsApi for the REST_URL base address through getInstance. The value behind
 * getInstance comes from lazyInstance, which Initializer fills by invoking the constructor. The
 * constructor asks RetrofitProvider for a Retrofit object and derives the NotificationsApi from
 * it. This is the same shape as the auth, fleet and user clients.
 */
package app.api.notifications;

import kotlin.jvm.functions.Function0;
import b0.r.c.h;
import b0.r.c.i;

import app.data.network.RetrofitProvider;

public final class NotificationsClient {

    public static final NotificationsClient companion = null;

    public final NotificationsApi api;

    public static final b0.d lazyInstance = f.e.d.d0.a.t0(Initializer.INSTANCE);

    public static final class Initializer extends i implements Function0<NotificationsClient> {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }

        @Override
        public NotificationsClient invoke() {
            return new NotificationsClient();
        }
    }

    public static final NotificationsClient getInstance() {
        // Casts whatever lazyInstance yields. Initializer.invoke is the only place shown that
        // constructs a NotificationsClient.
        return (NotificationsClient) lazyInstance.getValue();
    }

    public NotificationsClient() {
        // The base address comes from the build configuration and is the same REST_URL the other
        // clients pass to RetrofitProvider.
        Object api = RetrofitProvider.createRetrofit(
                com.iqnautics.app.BuildConfig.REST_URL)
            .b(NotificationsApi.class);
        h.c(api,
            "RestClient.getInstance(B\u2026ficationsApi::class.java)");
        this.api = (NotificationsApi) api;
    }
}
