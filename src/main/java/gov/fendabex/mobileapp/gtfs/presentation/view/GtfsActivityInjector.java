/*
 * Writes the injected fields of GtfsActivity, one static method per field. Each method assigns its
 * argument as given and touches no other field, so the calls can run in any order. A field keeps
 * its prior value until its method runs.
 */
package gov.fendabex.mobileapp.gtfs.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ViewContract;

import map.view.MapProvider;

public abstract class GtfsActivityInjector {
  public static void injectViewModelFactory(GtfsActivity instance, GtfsViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDefaultViewModelFactory(GtfsActivity instance, ViewModelProvider.Factory defaultViewModelFactory) {
    instance.defaultViewModelFactory = defaultViewModelFactory;
  }

  public static void injectGtfsRouter(GtfsActivity instance, ViewContract gtfsRouter) {
    instance.gtfsRouter = gtfsRouter;
  }

  public static void injectMapProvider(GtfsActivity instance, MapProvider mapProvider) {
    instance.mapProvider = mapProvider;
  }
}
