package ixrotro;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Creates a new IxroTroLookup on every get(). The provider must yield a Context, or the cast
 * throws.
 */
public final class ContextFactory implements Factory {
    private final Provider contextProvider;

    public ContextFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static IxroTroLookup newInstance(Context context) {
        return new IxroTroLookup(context);
    }

    @Override
    public IxroTroLookup get() {
        return newInstance((Context) contextProvider.get());
    }
}
