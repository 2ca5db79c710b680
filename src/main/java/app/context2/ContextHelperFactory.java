/*
 * Dagger factory that produces an ErrorMapper from a Context. Each get() call reads the provider,
 * casts its value to Context and passes it to newInstance, which constructs a new ErrorMapper
 * every time.
 */
package app.context2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextHelperFactory implements Factory {

    private final Provider provider;

    public ContextHelperFactory(
            Provider provider
    ) {
        this.provider = provider;
    }

    @Override
    public ErrorMapper get() {
        return newInstance((Context) provider.get());
    }

    public static ContextHelperFactory create(
            Provider provider
    ) {
        return new ContextHelperFactory(provider);
    }

    public static ErrorMapper newInstance(Context context) {
        return new ErrorMapper(context);
    }
}
