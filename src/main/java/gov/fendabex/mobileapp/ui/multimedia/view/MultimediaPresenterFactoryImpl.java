/*
 * Adapts MultimediaPresenterFactory to the view model's AssistedFactory interface. Each
 * create(params) call forwards to factory.get, so every call builds a new view model.
 */
package gov.fendabex.mobileapp.ui.multimedia.view;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class MultimediaPresenterFactoryImpl implements MultimediaScreenViewModel.AssistedFactory {

    private final MultimediaPresenterFactory factory;

    MultimediaPresenterFactoryImpl(MultimediaPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider create(MultimediaPresenterFactory factory) {
        // InstanceFactory wraps this single adapter, so the returned Provider hands out the same
        // adapter object on each get.
        return InstanceFactory.create(new MultimediaPresenterFactoryImpl(factory));
    }

    @Override
    public MultimediaScreenViewModel create(MultimediaScreenViewModel.MultimediaParams params) {
        return factory.get(params);
    }
}
