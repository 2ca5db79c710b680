package gov.fendabex.mobileapp.ui.news.screen;

import app.provider.Provider2;
import app.provider.Providers;

/**
 * Adapts the generated factory to the assisted interface. The constructor is package-private, so
 * only create in this package builds one.
 */
public final class NewsPresenterFactoryImpl implements ParkNewsViewModel.AssistedFactory {

    private final NewsPresenterFactory factory;

    NewsPresenterFactoryImpl(NewsPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider2 create(NewsPresenterFactory factory) {
        return Providers.of(new NewsPresenterFactoryImpl(factory));
    }

    @Override
    public ParkNewsViewModel create(ParkNewsViewModel.Params params) {
        return factory.get(params);
    }
}
