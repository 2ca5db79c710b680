/*
 * Dagger factory that builds a new WildlifeDataStore on every get() call, from a Context taken
 * from contextProvider and a WildlifeUrlRewriter taken from configProvider; provideContextual
 * builds one directly from values already in hand.
 */
package app.ar.wildlife;

import app.arscene2.WildlifeUrlRewriter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextProvider implements Factory {

    private final Provider contextProvider;

    private final Provider configProvider;

    public ContextProvider(Provider contextProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextProvider create(Provider contextProvider, Provider configProvider) {
        return new ContextProvider(contextProvider, configProvider);
    }

    public static WildlifeDataStore provideContextual(Context context, WildlifeUrlRewriter wildlifeUrlRewriter) {
        return new WildlifeDataStore(context, wildlifeUrlRewriter);
    }

    @Override
    public WildlifeDataStore get() {
        // Both providers are queried again on each call and their raw results cast, so a provider
        // that yields another type fails here with ClassCastException.
        return provideContextual(
                (Context) this.contextProvider.get(),
                (WildlifeUrlRewriter) this.configProvider.get());
    }
}
