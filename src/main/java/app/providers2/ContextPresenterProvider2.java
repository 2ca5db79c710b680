/*
 * Factory for DeviceLocationProvider: each get() reads the held provider, casts its value to
 * Context and hands it to createFromContext, which builds a fresh DeviceLocationProvider. A
 * non-Context value fails the cast with ClassCastException.
 */
package app.providers2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextPresenterProvider2 implements Factory {
    private final Provider contextProvider;

    public ContextPresenterProvider2(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceLocationProvider get() {
        return createFromContext((Context) this.contextProvider.get());
    }

    public static ContextPresenterProvider2 create(Provider contextProvider) {
        return new ContextPresenterProvider2(contextProvider);
    }

    public static DeviceLocationProvider createFromContext(Context context) {
        return new DeviceLocationProvider(context);
    }
}
