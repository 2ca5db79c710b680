/*
 * Adapts LayerPresenterFactory to ParkRoadsViewModel.AssistedFactory: create hands Params
 * unchanged to createPresenter, and asProvider wraps one new adapter in an InstanceFactory, so
 * every get() returns that same adapter.
 */
package app.layer.presenter;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LayerPresenterProvider implements ParkRoadsViewModel.AssistedFactory {
    private final LayerPresenterFactory factory;

    LayerPresenterProvider(LayerPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider asProvider(LayerPresenterFactory factory) {
        return InstanceFactory.create(new LayerPresenterProvider(factory));
    }

    @Override
    public ParkRoadsViewModel create(ParkRoadsViewModel.Params params) {
        return factory.createPresenter(params);
    }
}
