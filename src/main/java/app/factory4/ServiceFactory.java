/*
 * Supplies DescriptionSearch objects: get() takes the one DescriptionSearchSource from its
 * provider, casts it, and passes it to createInstance, which wraps it in a new DescriptionSearch
 * on every call.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.search5.DescriptionSearchSource;

public final class ServiceFactory implements Factory {

    private final Provider provider;

    public ServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static DescriptionSearch createInstance(DescriptionSearchSource descriptionSearch) {
        return new DescriptionSearch(descriptionSearch);
    }

    @Override
    public DescriptionSearch get() {
        return createInstance((DescriptionSearchSource) provider.get());
    }
}
