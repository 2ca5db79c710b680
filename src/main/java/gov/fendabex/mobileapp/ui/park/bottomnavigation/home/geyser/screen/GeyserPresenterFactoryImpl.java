/*
 * Exposes GeyserPresenterFactory through GeyserScreenViewModel.AssistedFactory. Each
 * create(params) forwards to factory.get and returns the new view model.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen;


import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class GeyserPresenterFactoryImpl implements GeyserScreenViewModel.AssistedFactory {

    private final GeyserPresenterFactory factory;

    GeyserPresenterFactoryImpl(GeyserPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider create(GeyserPresenterFactory factory) {
        // The Provider returned by InstanceFactory keeps handing back this one adapter.
        return InstanceFactory.create(new GeyserPresenterFactoryImpl(factory));
    }

    @Override
    public GeyserScreenViewModel create(GeyserScreenViewModel.Params params) {
        return factory.get(params);
    }
}
