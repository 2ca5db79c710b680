/*
 * Implements ZendeNixViewModelAssistedFactory by passing each create(params) call to
 * ZendeNixPresenterFactory.get, so every call builds a fresh view model.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing;


import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class ZendeNixPresenterFactoryImpl implements ZendeNixViewModel.ZendeNixViewModelAssistedFactory {

    private final ZendeNixPresenterFactory factory;

    ZendeNixPresenterFactoryImpl(ZendeNixPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider create(ZendeNixPresenterFactory factory) {
        // InstanceFactory wraps a single adapter, and its Provider returns that instance on every
        // get.
        return InstanceFactory.create(new ZendeNixPresenterFactoryImpl(factory));
    }

    @Override
    public ZendeNixViewModel create(ZendeNixViewModel.Params params) {
        return factory.get(params);
    }
}
