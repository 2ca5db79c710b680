/*
 * Dagger factory that produces ItemColorPalette objects. create wraps a Context provider,
 * newInstance builds one directly from a Context, and get reads the provider and casts its value
 * to Context.
 */
package app.park.images;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextDataSourceFactory implements Factory {
    private final Provider delegate;

    public ContextDataSourceFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ContextDataSourceFactory create(Provider provider2) {
        return new ContextDataSourceFactory(provider2);
    }

    public static ItemColorPalette newInstance(Context context) {
        return new ItemColorPalette(context);
    }

    @Override
    public ItemColorPalette get() {
        // Each call builds a new palette, so callers never share one through this factory.
        return newInstance((Context) this.delegate.get());
    }
}
