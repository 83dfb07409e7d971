/*
 * Holds one ApiService created from the RetrofitProvider object for BuildConfig.REST_URL.
 * lazyInstance is made by f.e.d.d0.a.t0 from ServiceProviderFactory, whose invoke builds a new
 * ServiceProvider.
 */
package app.data.network;

import b0.r.c.h;

public final class ServiceProvider {
    public static final ServiceProvider COMPANION = null;

    public static final b0.d lazyInstance = f.e.d.d0.a.t0(ServiceProviderFactory.INSTANCE);

    public final ApiService apiService;

    public ServiceProvider() {
        // Every new ServiceProvider asks RetrofitProvider for its object, which is reused when
        // REST_URL was the last URL built.
        Object _tmp = RetrofitProvider.createRetrofit(com.iqnautics.app.BuildConfig.REST_URL).b(ApiService.class);
        h.c(_tmp, "RestClient.getInstance(B…seApiService::class.java)");
        this.apiService = (ApiService) _tmp;
    }
}
