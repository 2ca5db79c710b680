/*
 * Factory for ResourceStringProvider: get() reads the held provider, casts its value to Context
 * and passes it to createFromContext, which returns a new ResourceStringProvider on every call.
 * Static create wraps a provider without reading it.
 */
package app.providers2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextPresenterProvider implements Factory {
    private final Provider contextProvider;

    public ContextPresenterProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceStringProvider get() {
        return createFromContext((Context) this.contextProvider.get());
    }

    public static ContextPresenterProvider create(Provider contextProvider) {
        return new ContextPresenterProvider(contextProvider);
    }

    public static ResourceStringProvider createFromContext(Context context) {
        return new ResourceStringProvider(context);
    }
}
