/*
 * Supplies RecentlyParkStore objects for injection: get takes a Context from the wrapped provider
 * and newInstance constructs a new store around it on each call, so repeated gets never return the
 * same store.
 */
package app.park.storage;


import dagger.internal.Provider;
import android.content.Context;

public final class ContextProviderFactory implements Provider {
    private final Provider provider;

    public ContextProviderFactory(Provider context) {
        this.provider = context;
    }

    public static ContextProviderFactory create(Provider context) {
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
