package app.park.storage;

import android.content.Context;

import app.di.Provider;
import app.di.Provider2;

/**
 * Each get builds a new RecentlyParkStore from a fresh provider call. The provider must yield a
 * Context or the cast fails.
 */
public final class ContextProviderFactory implements Provider {
    private final Provider2 provider;

    public ContextProviderFactory(Provider2 context) {
        this.provider = context;
    }

    public static ContextProviderFactory create(Provider2 context) {
        return new ContextProviderFactory(context);
    }

    @Override
    public RecentlyParkStore get() {
        return newInstance((Context) provider.get());
    }

    public static RecentlyParkStore newInstance(Context context) {
        return new RecentlyParkStore(context);
    }
}
