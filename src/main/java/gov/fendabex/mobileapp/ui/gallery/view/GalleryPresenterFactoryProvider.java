/*
 * Adapts GalleryPresenterFactory to GalleryScreenViewModel.AssistedFactory; create forwards the
 * GalleryParams untouched and returns the new view model.
 */
package gov.fendabex.mobileapp.ui.gallery.view;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GalleryPresenterFactoryProvider implements GalleryScreenViewModel.AssistedFactory {
  private final GalleryPresenterFactory factory;

  GalleryPresenterFactoryProvider(GalleryPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public GalleryScreenViewModel create(GalleryScreenViewModel.GalleryParams galleryParams) {
    return factory.createPresenter(galleryParams);
  }

  /**
   * InstanceFactory keeps the single adapter, so every get on the returned provider returns that
   * same object.
   */
  public static Provider<GalleryScreenViewModel.AssistedFactory> createProvider(
      GalleryPresenterFactory factory) {
    return InstanceFactory.create(
        new GalleryPresenterFactoryProvider(factory)
    );
  }
}
