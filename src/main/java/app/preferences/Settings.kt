package app.preferences

import io.reactivex.rxjava3.core.Flowable

/**
 * Hint and prompt counters are plain ints with no range set here, so callers decide when a count
 * is high enough.
 */
interface Settings {

    var isConfigurationModeShown: Boolean

    var promptAnimationCount: Number

    /**
     * Emits the stored layer type and each later change.
     */
    fun observeLayerType(): Flowable<String>

    var visitPinHintAvailable: Boolean

    var detailMapPlaces: String?

    var visitsScanned: Boolean

    var isVisitsSuggestionAvailableOnSaved: Boolean

    var visitTryHintAvailable: Boolean

    var visitCloudAvailable: Boolean

    var amenitiesList: String?

    var favouritesListMigrationDone: Boolean

    var trailInfoSwipeHintShownCount: Number

    var promptParkDownloaded: Number

    var mapLayersHintShownCount: Number

    var layerType: String?

    var thingsToDoList: String?

    var isConfigurationModeAvailable: Boolean

    var isTourPlaybackNotificationEnabled: Boolean

    var detailMapVisitorCenters: String?

    var detailMapCampgrounds: String?

    /**
     * Emits the stored flag and each later change, like observeLayerType.
     */
    fun observeConfigurationModeAvailable(): Flowable<Boolean>

    /**
     * Emits the stored enabled flag and each later change, like observeLayerType.
     */
    fun observeConfigurationModeShown(): Flowable<Boolean>

    /**
     * Whether the first visits import has been reported to analytics.
     */
    fun hasTrackedVisitsImport(): Boolean

    fun setTrackedVisitsImport(tracked: Boolean)
}
