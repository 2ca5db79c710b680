/*
 * Creates GalleryScreenViewModel instances from a runtime GalleryParams value and three graph
 * dependencies. The providers are kept until createPresenter runs; it resolves them and calls
 * newInstance. Unlike the other presenter factories here, this one puts the params first.
 */
package gov.fendabex.mobileapp.ui.gallery.view;

import dagger.internal.Provider;

import app.tracking.MultimediaGalleryTracking;

import app.ui.chart.ChartFormatter;

import app.context2.ErrorMapper;

public final class GalleryPresenterFactory {
  /**
   * galleryProvider yields a ChartFormatter and presenterProvider yields a
   * MultimediaGalleryTracking; newInstance receives them as galleryFormatter and presenter.
   */
  private final Provider<ChartFormatter> galleryProvider;

  private final Provider<MultimediaGalleryTracking> presenterProvider;

  private final Provider<ErrorMapper> analyticsProvider;

  public GalleryPresenterFactory(Provider<ChartFormatter> galleryProvider,
      Provider<MultimediaGalleryTracking> presenterProvider,
      Provider<ErrorMapper> analyticsProvider) {
    this.galleryProvider = galleryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public GalleryScreenViewModel createPresenter(
      GalleryScreenViewModel.GalleryParams galleryParams) {
    // Passes galleryParams first and then the three resolved values, which matches the constructor
    // order of params, formatter, tracking, analytics.
    return newInstance(galleryParams, galleryProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }

  public static GalleryPresenterFactory create(Provider<ChartFormatter> galleryProvider,
      Provider<MultimediaGalleryTracking> presenterProvider,
      Provider<ErrorMapper> analyticsProvider) {
    return new GalleryPresenterFactory(galleryProvider, presenterProvider, analyticsProvider);
  }

  public static GalleryScreenViewModel newInstance(GalleryScreenViewModel.GalleryParams galleryParams,
      ChartFormatter galleryFormatter, MultimediaGalleryTracking presenter,
      ErrorMapper analytics) {
    return new GalleryScreenViewModel(galleryParams, galleryFormatter, presenter, analytics);
  }
}
