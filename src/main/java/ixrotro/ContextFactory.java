package ixrotro;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Creates a new IxroTroLookup on every get(). The provider must yield a Context, or the cast
 * throws.
 */
public final class ContextFactory implements c_2 {
    private final f_2 contextProvider;

    public ContextFactory(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(f_2 contextProvider) {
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
