/*
 * Supplies the Retrofit instance that module.provideRetrofit builds from the Context read from
 * contextProvider. Retrofit is also the input ApiServiceProvider casts its provider's value to.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {

    private final AppModule module;
    private final Provider contextProvider;

    public RetrofitProvider(AppModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RetrofitProvider create(AppModule module, Provider contextProvider) {
        return new RetrofitProvider(module, contextProvider);
    }

    public static Retrofit provideRetrofit(AppModule module, Context context) {
        // Throws NullPointerException through checkNotNullFromProvides if the module returns null;
        // each get() calls the module again.
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(context));
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, (Context) contextProvider.get());
    }
}
