/*
 * Writes the injected fields of MapFullScreenFragment, one static method per field, covering a
 * ViewModelProvider.Factory and several services. Each method assigns its argument as given and
 * touches no other field, so the calls can run in any order.
 */
package gov.fendabex.mobileapp.ui.global.findapark.view.fragments;

import app.map5.MapOfflineViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionFlow;

import app.format3.MeasurementSystemResolver;

import app.preferences.AppPreferences;

public abstract class FindAParkFragmentInjector {
  public static void injectViewModelFactory(MapFullScreenFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectAppConfig(MapFullScreenFragment instance, MeasurementSystemResolver appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPermissionResultTracking(MapFullScreenFragment instance,
      PermissionFlow.ResultTracker permissionResultTracking) {
    instance.permissionResultTracking = permissionResultTracking;
  }

  public static void injectSharedPreferencesStorage(MapFullScreenFragment instance,
      AppPreferences sharedPreferencesStorage) {
    instance.sharedPreferencesStorage = sharedPreferencesStorage;
  }

  /**
   * Unlike the factory set above, this method injects a view model object itself, so the fragment
   * holds whatever instance the graph binds for MapOfflineViewModel.
   */
  public static void injectMapViewModel(MapFullScreenFragment instance, MapOfflineViewModel mapViewModel) {
    instance.mapViewModel = mapViewModel;
  }
}
