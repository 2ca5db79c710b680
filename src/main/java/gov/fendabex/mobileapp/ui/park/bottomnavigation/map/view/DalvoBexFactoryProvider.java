package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view;

import Za.d_2;

import Za.f_2;

/**
 * Adapts DalvoBexFactory to the AssistedFactory interface; every create call returns a new
 * ViewModel from the given Params.
 */
public final class DalvoBexFactoryProvider implements DalvoBexViewModel.AssistedFactory {
    private final DalvoBexFactory factory;
    DalvoBexFactoryProvider(DalvoBexFactory factory) {
        this.factory = factory;
    }

    public static f_2 create(DalvoBexFactory factory) {
        return d_2.a(new DalvoBexFactoryProvider(factory));
    }

    @Override
    public DalvoBexViewModel create(DalvoBexViewModel.Params param) {
        return factory.get(param);
    }
}
