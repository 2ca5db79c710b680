package contextproviders;

import searchfilters.Provider;
import searchfilters.Provider2;

import android.content.Context;

public final class ContextFactory implements Provider {
    private final Provider2 delegate;

    public ContextFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static ContextFactory create(Provider2 provider2) {
        return new ContextFactory(provider2);
    }

    public static WebcamsCategoryStore createInstance(Context context) {
        return new WebcamsCategoryStore(context);
    }

    /**
     * Builds a new WebcamsCategoryStore on every call, using the delegate's Context.
     */
    @Override
    public WebcamsCategoryStore get() {
        return createInstance((Context) this.delegate.get());
    }
}
