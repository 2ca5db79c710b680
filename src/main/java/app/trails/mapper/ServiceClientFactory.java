/*
 * Dagger factory that produces TrailsScreenMapper objects. create wraps a DistanceFormatter
 * provider, newInstance builds one from a formatter, and get casts the provider's value to
 * DistanceFormatter.
 */
package app.trails.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.format3.DistanceFormatter;

public final class ServiceClientFactory implements Factory {
    private final Provider delegate;

    public ServiceClientFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static ServiceClientFactory create(Provider provider2) {
        return new ServiceClientFactory(provider2);
    }

    public static TrailsScreenMapper newInstance(DistanceFormatter distanceFormatter) {
        return new TrailsScreenMapper(distanceFormatter);
    }

    @Override
    public TrailsScreenMapper get() {
        // A new mapper is built on every call, with the formatter fetched from the provider each
        // time.
        return newInstance((DistanceFormatter) this.delegate.get());
    }
}
