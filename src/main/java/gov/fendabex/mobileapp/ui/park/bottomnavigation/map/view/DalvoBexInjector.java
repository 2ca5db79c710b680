/*
 * Assigns injected values to DalvoBexActivity fields, one static setter per field. Two setters
 * take a ViewModelProvider.Factory, so the setter called, not the parameter type, decides which
 * field a factory reaches.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view;

import androidx.lifecycle.ViewModelProvider;

import analytics3.PageCallbacks;

import app.analytics2.AnalyticsTracker;

import app.html.TextHtmlRenderer;

import app.map5.MapOfflineViewModel;

import app.permission.PermissionFlow;

import app.preferences.AppPreferences;

import app.ui.search.SearchNavigator;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel;

import park.map2.DalvoBexPresenter;

/**
 * Static setters for DalvoBexActivity fields; each writes the value straight in with no check, so
 * the fields must stay visible to this package.
 */
public abstract class DalvoBexInjector {
    public static void setViewModelFactory(DalvoBexActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // Fills searchViewModelFactory, not defaultViewModelFactory. The latter is set by
        // setLayerViewModelFactory with the same parameter type, so mixing the two up still
        // compiles.
        instance.searchViewModelFactory = viewModelFactory;
    }

    /**
     * Setter names don't follow the fields: setMapRouter sets mapRouter, while setMapPresenter sets
     * the PermissionFlow.
     */
    public static void setMapRouter(DalvoBexActivity instance, DalvoBexPresenter mapRouter) {
        instance.mapRouter = mapRouter;
    }

    public static void setMapTracker(DalvoBexActivity instance, MapOfflineViewModel mapTracker) {
        // Stores the MapOfflineViewModel in mapViewModel, while setMapLoader below puts a
        // PageCallbacks into dalvoBexTracking.
        instance.mapViewModel = mapTracker;
    }

    public static void setMapLoader(DalvoBexActivity instance, PageCallbacks mapLoader) {
        instance.dalvoBexTracking = mapLoader;
    }

    public static void setMapPresenter(DalvoBexActivity instance, PermissionFlow mapPresenter) {
        instance.permissionProvider = mapPresenter;
    }

    public static void setPlacesFactory(DalvoBexActivity instance, PlaceDetailsHelper.PlaceDetailsProvider placesFactory) {
        // The PlaceDetailsProvider lands in placeDetailsViewModelFactory.
        instance.placeDetailsViewModelFactory = placesFactory;
    }

    public static void setMapNavigator(DalvoBexActivity instance, AnalyticsTracker mapNavigator) {
        // An AnalyticsTracker goes into searchRouter here, and setMapSettings puts the
        // SearchNavigator into searchTracking.
        instance.searchRouter = mapNavigator;
    }

    public static void setMapSettings(DalvoBexActivity instance, SearchNavigator mapSettings) {
        instance.searchTracking = mapSettings;
    }

    public static void setLayerViewModelFactory(DalvoBexActivity instance, ViewModelProvider.Factory layerViewModelFactory) {
        instance.defaultViewModelFactory = layerViewModelFactory;
    }

    public static void setMapState(DalvoBexActivity instance, AppPreferences mapState) {
        // The AppPreferences passed as mapState is kept in sharedPreferenceStorage.
        instance.sharedPreferenceStorage = mapState;
    }

    public static void setMapTrailLoader(DalvoBexActivity instance, TextHtmlRenderer mapTrailLoader) {
        // The TextHtmlRenderer goes to textHtmlProvider.
        instance.textHtmlProvider = mapTrailLoader;
    }

    public static void setTrailPresenterFactory(DalvoBexActivity instance, TrailDetailsViewModel.AssistedFactory trailPresenterFactory) {
        // Holds the TrailDetailsViewModel.AssistedFactory, which builds TrailDetailsViewModel
        // instances, while viewModelFactory below holds the DalvoBexViewModel one.
        instance.trailDetailsViewModelFactory = trailPresenterFactory;
    }

    public static void setMapPresenterFactory(DalvoBexActivity instance, DalvoBexViewModel.AssistedFactory mapPresenterFactory) {
        instance.viewModelFactory = mapPresenterFactory;
    }
}
