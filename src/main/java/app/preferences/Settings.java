package app.preferences;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Hint and prompt counters are plain ints with no range set here, so callers decide when a count
 * is high enough.
 */
public interface Settings {

    boolean isConfigurationModeShown();

    void setConfigurationModeShown(boolean configurationModeShown);

    void setPromptAnimationCount(int count);

    /**
     * Raw Flowable, so emitted items arrive untyped and subscribers must cast them.
     */
    Flowable observeLayerType();

    boolean isVisitPinHintAvailable();

    void setDetailMapPlaces(String value);

    void setVisitsScanned(boolean visitsScanned);

    void setVisitsSuggestionAvailableOnSaved(boolean available);

    boolean isVisitsSuggestionAvailableOnSaved();

    boolean isVisitTryHintAvailable();

    void setVisitCloudAvailable(boolean visitCloudAvailable);

    void setAmenitiesList(String amenitiesList);

    void setFavouritesListMigrationDone(boolean favouritesListMigrationDone);

    void setTrailInfoSwipeHintShownCount(int count);

    int getPromptParkDownloaded();

    int getTrailInfoSwipeHintShownCount();

    boolean isVisitCloudAvailable();

    boolean isFavouritesListMigrationDone();

    void setMapLayersHintShownCount(int count);

    void setPromptParkDownloaded(int count);

    void setLayerType(String layerType);

    boolean isVisitsScanned();

    void setThingsToDoList(String thingsToDoList);

    int getPromptAnimationCount();

    void setConfigurationModeAvailable(boolean available);

    void setDetailMapVisitorCenters(String value);

    void setDetailMapCampgrounds(String value);

    void setVisitTryHintAvailable(boolean isNearbyParkAvailable);

    int getMapLayersHintShownCount();

    void setVisitPinHintAvailable(boolean isCurrentlyAtParkAvailable);

    String getLayerType();

    /**
     * Raw Flowable, like observeLayerType, so each emitted item needs a cast.
     */
    Flowable observeConfigurationModeAvailable();

    boolean isConfigurationModeAvailable();
}
