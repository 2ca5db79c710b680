package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

/**
 * Adapts DalvoBexFactory to the AssistedFactory interface; every create call returns a new
 * ViewModel from the given Params.
 */
public final class DalvoBexFactoryProvider implements DalvoBexViewModel.AssistedFactory {
    private final DalvoBexFactory factory;
    DalvoBexFactoryProvider(DalvoBexFactory factory) {
        this.factory = factory;
    }

    public static Provider create(DalvoBexFactory factory) {
        return InstanceFactory.create(new DalvoBexFactoryProvider(factory));
    }

    @Override
    public DalvoBexViewModel create(DalvoBexViewModel.Params param) {
        return factory.get(param);
    }
}
