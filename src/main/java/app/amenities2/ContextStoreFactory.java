/*
 * Builds TourIconProvider instances for dependency injection: get() takes a Context from the
 * wrapped provider, casts it, and passes it to create. Each call yields a new TourIconProvider,
 * and a non-Context value fails the cast.
 */
package app.amenities2;


import dagger.internal.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class ContextStoreFactory implements Factory {

    private final Provider contextProvider;

    public ContextStoreFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory of(Provider contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static TourIconProvider create(Context context) {
        return new TourIconProvider(context);
    }

    @Override
    public TourIconProvider get() {
        return create((Context) contextProvider.get());
    }
}
