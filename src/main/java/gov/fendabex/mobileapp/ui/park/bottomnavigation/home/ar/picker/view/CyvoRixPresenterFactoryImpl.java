/*
 * Bridges CyvoRixPresenterFactory to the CyvoRixViewModelFactory interface. create(params)
 * delegates to factory.get, producing a new view model on every call.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class CyvoRixPresenterFactoryImpl implements CyvoRixScreenViewModel.CyvoRixViewModelFactory {

    private final CyvoRixPresenterFactory factory;

    CyvoRixPresenterFactoryImpl(CyvoRixPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider create(CyvoRixPresenterFactory factory) {
        // InstanceFactory wraps one adapter, and its Provider returns that same adapter each time.
        return InstanceFactory.create(new CyvoRixPresenterFactoryImpl(factory));
    }

    @Override
    public CyvoRixScreenViewModel create(CyvoRixScreenViewModel.Params params) {
        return factory.get(params);
    }
}
