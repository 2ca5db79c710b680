package app.di.contextfactory;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.factories2.EstimatesCache;

/**
 * Creates a new EstimatesRepository on every get(); nothing is cached.
 */
public final class ContextBoundFactory implements c_2 {
    private final f_2 dependencyProvider;
    private final f_2 contextProvider;

    public ContextBoundFactory(f_2 dependencyProvider, f_2 contextProvider) {
        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(f_2 dependencyProvider, f_2 contextProvider) {
        return new ContextBoundFactory(dependencyProvider, contextProvider);
    }

    public static EstimatesRepository newInstance(EstimatesCache estimatesCache, Context context) {
        return new EstimatesRepository(estimatesCache, context);
    }

    @Override
    public EstimatesRepository get() {
        // The dependency provider must yield an EstimatesCache and the context provider a Context,
        // or the casts throw ClassCastException.
        return newInstance((EstimatesCache) dependencyProvider.get(), (Context) contextProvider.get());
    }
}
