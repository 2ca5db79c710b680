/*
 * Supplies the NpsApi that module.provideNetworkService builds from a Retrofit instance, which
 * get() fetches from retrofitProvider on every call. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.NpsApi;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory {

    private final AppModule module;
    private final Provider retrofitProvider;

    public ApiServiceProvider(AppModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceProvider create(AppModule module, Provider retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider);
    }

    public static NpsApi provideApiService(AppModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkService(retrofit));
    }

    @Override
    public NpsApi get() {
        // The cast throws ClassCastException if retrofitProvider yields anything other than a
        // Retrofit.
        return provideApiService(module, (Retrofit) retrofitProvider.get());
    }
}
