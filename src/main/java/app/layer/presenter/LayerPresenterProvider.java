package app.layer.presenter;

import Za.d_2;
import Za.f_2;

/**
 * Adapts LayerPresenterFactory to the AssistedFactory interface; every create call yields a new
 * ParkRoadsViewModel.
 */
public final class LayerPresenterProvider implements ParkRoadsViewModel.AssistedFactory {
    private final LayerPresenterFactory factory;

    LayerPresenterProvider(LayerPresenterFactory factory) {
        this.factory = factory;
    }

    public static f_2 asProvider(LayerPresenterFactory factory) {
        return d_2.a(new LayerPresenterProvider(factory));
    }

    @Override
    public ParkRoadsViewModel create(ParkRoadsViewModel.Params params) {
        return factory.createPresenter(params);
    }
}
