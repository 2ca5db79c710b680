/*
 * Factory that builds a new WebcamsCategoryStore on each get from the Context the wrapped provider
 * returns; createInstance does the same without a provider.
 */
package contextproviders;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
    private final Provider delegate;

    public ContextFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ContextFactory create(Provider provider2) {
        return new ContextFactory(provider2);
    }

    public static WebcamsCategoryStore createInstance(Context context) {
        return new WebcamsCategoryStore(context);
    }

    @Override
    public WebcamsCategoryStore get() {
        // The Context is fetched per call, so the store holds whatever Context the delegate
        // returns then.
        return createInstance((Context) this.delegate.get());
    }
}
