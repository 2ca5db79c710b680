/*
 * Writes the two injected fields of GalleryScreenActivity, one static method per field; each
 * method sets only its own field, so the order of calls does not matter.
 */
package gov.fendabex.mobileapp.ui.gallery.view;

import gallery.navigation.GalleryPresenter;

public abstract class GalleryScreenActivityInjector {
  public static void injectViewModelFactory(GalleryScreenActivity instance,
      GalleryScreenViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGalleryRouter(GalleryScreenActivity instance, GalleryPresenter galleryRouter) {
    instance.galleryRouter = galleryRouter;
  }
}
