/*
 * Writes the injected fields of SearchParkActivity, one static method per field; each method
 * assigns its argument as given, so the calls can come in any order.
 */
package gov.fendabex.mobileapp.search.global.presentation.view;

import app.map.overlay.MapOverlayContract;

import app.analytics.events.AnalyticsLogger;

public abstract class SearchParkActivityInjector {
  public static void injectViewModelFactory(SearchParkActivity instance,
      SearchParkViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSearchGlobalRouter(SearchParkActivity instance, AnalyticsLogger searchGlobalRouter) {
    instance.searchGlobalRouter = searchGlobalRouter;
  }

  public static void injectMapProvider(SearchParkActivity instance, MapOverlayContract mapProvider) {
    instance.mapProvider = mapProvider;
  }
}
