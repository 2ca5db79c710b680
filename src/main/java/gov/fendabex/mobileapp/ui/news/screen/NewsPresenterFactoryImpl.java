/*
 * Implements ParkNewsViewModel.AssistedFactory by forwarding each create(params) call to
 * NewsPresenterFactory.get, so every call returns a newly built view model.
 */
package gov.fendabex.mobileapp.ui.news.screen;


import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class NewsPresenterFactoryImpl implements ParkNewsViewModel.AssistedFactory {

    private final NewsPresenterFactory factory;

    NewsPresenterFactoryImpl(NewsPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider create(NewsPresenterFactory factory) {
        // The Provider from InstanceFactory always returns this one adapter instance.
        return InstanceFactory.create(new NewsPresenterFactoryImpl(factory));
    }

    @Override
    public ParkNewsViewModel create(ParkNewsViewModel.Params params) {
        return factory.get(params);
    }
}
