/*
 * Dagger factory that builds a new EstimatesRepository on every get(). It takes the EstimatesCache
 * from the first provider and the Context from the second, in that order.
 */
package app.di.contextfactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.factories2.EstimatesCache;

public final class ContextBoundFactory implements Factory {
    private final Provider dependencyProvider;
    private final Provider contextProvider;

    public ContextBoundFactory(Provider dependencyProvider, Provider contextProvider) {
        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(Provider dependencyProvider, Provider contextProvider) {
        return new ContextBoundFactory(dependencyProvider, contextProvider);
    }

    public static EstimatesRepository newInstance(EstimatesCache estimatesCache, Context context) {
        return new EstimatesRepository(estimatesCache, context);
    }

    @Override
    public EstimatesRepository get() {
        // Each cast throws ClassCastException if a provider yields another type. Nothing is kept
        // between calls, so every get() returns a fresh repository.
        return newInstance((EstimatesCache) dependencyProvider.get(), (Context) contextProvider.get());
    }
}
