/*
 * Dagger factory that builds a new FeedCache from the Context its Provider returns on each get();
 * createInstance does the same for a caller that already holds a Context.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
    private final Provider provider;

    public ContextFactory(Provider provider) {
        this.provider = provider;
    }

    public static ContextFactory create(Provider provider) {
        return new ContextFactory(provider);
    }

    public static FeedCache createInstance(Context context) {
        return new FeedCache(context);
    }

    @Override
    public FeedCache get() {
        return createInstance((Context) provider.get());
    }
}
