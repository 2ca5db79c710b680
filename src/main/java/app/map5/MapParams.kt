package app.map5

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R

/**
 * Container class carrying all necessary parameters for a single MapView
 */
class MapParams private constructor(
    /** Force maps style to always use USA as a contiguous nation */
    val contiguousUS: Boolean?,

    /** Enables/Disables marker clustering */
    val clusterEnabled: Boolean?,

    /** Prevent initialization of any clustering */
    val disabledClusters: Boolean,

    /** Enables/disables map interaction */
    val mapEnabled: Boolean?,

    /** Custom Compass params */
    val compass: Compass?,

    /** Custom Compass Padding params */
    val compassPadding: Dp?,

    /** Custom ScaleBar params */
    val scaleBar: ScaleBar?,

    /** Determines auto-camera padding parameters */
    val mapPaddingType: MapPaddingType,

    /** Default screen padding for the map */
    val mapPadding: Double,

    /** Margin for the Attribution text */
    val attributionMargin: Dp?,

    /** Icon to use for marker on the map */
    @DrawableRes val commonPinIcon: Int,

    /** Enables/disables preview marker on the map */
    val singlePlacePreview: Boolean?,

    /** Enables/disables bulk place preview on the map */
    val placesPreview: Boolean,

    /** Default bounds to use for the camera to be set for the map */
    val defaultBounds: List<Point?>?,

    /** Disable automatic animate map camera on new pins */
    val skipAutoCameraOnBoundsUpdate: Boolean,

    /** Already prepared camera bounds of pins */
    val pinCameraBounds: Map<Int, Geometry?>,

    /** Determines if the animation of pins on the map should be enabled */
    val markerAnimationEnabled: Boolean,

    /** Enables/disables using priority based updates for markers on the map */
    val priorityConfigurationEnabled: Boolean,

    /** Enables/disables using active places configuration of markers on the map */
    val activePinConfigurationEnabled: Boolean,

    /** enables/disables showing labels of markers on the map */
    val showTextLabels: Boolean,

    /** Depending on the enabled state configures MapView to support tours-like behavior */
    val tourConfiguration: Boolean,

    /** Enables/disables single marker animation behavior */
    val useSingleMarkerAnimation: Boolean,

    /** Enables/disables setting [MapView] as texture view */
    val textureView: Boolean,

    /* enables/disables marker overlap */
    val allowOverlap: Boolean,

    /** Enables onClick callback triggering after modification of rendered markers */
    val callbackOnPinUpdateEnabled: Boolean,

    /** enables/disables map layer transparency */
    val hiddenLayer: Boolean,

    /** Shows/hides the user location on the map */
    val showUserLocation: Boolean?,

    /** Custom Logo params */
    val logo: Ornament?,

    /** Custom rotate and pitch gestures params */
    val gestures: Gestures?,

    /** Enables/disables scrolling the map */
    val scrollEnabled: Boolean?,

    /** Enables/disables fitting the camera to the markers on the map */
    val fitToMarkers: Boolean?,

    /** Camera padding added at the top of the map */
    val topInset: Dp?,

    /** Camera padding added at the bottom of the map */
    val bottomInset: Dp?,

    /** Shows/hides the map layers control */
    val showLayers: Boolean?,

    /** Shows/hides the markers on the map */
    val showMarkers: Boolean?,

    /** Uses the default map center for the camera instead of the markers */
    val useDefaultCamera: Boolean?,

    /** Ids of the active markers on the map; the camera is fitted to these */
    val activePinIds: List<String?>?
) {

    /**
     * Compares every constructor property; any property added later must also be added here, in
     * hashCode and in toString, or it will be ignored when comparing params.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapParams) return false

        if (contiguousUS != other.contiguousUS) return false
        if (clusterEnabled != other.clusterEnabled) return false
        if (disabledClusters != other.disabledClusters) return false
        if (mapEnabled != other.mapEnabled) return false
        if (compass != other.compass) return false
        if (compassPadding != other.compassPadding) return false
        if (scaleBar != other.scaleBar) return false
        if (mapPaddingType != other.mapPaddingType) return false
        // compareTo instead of != so NaN equals NaN and 0.0 differs from -0.0, which keeps equals
        // consistent with Double.hashCode below.
        if (mapPadding.compareTo(other.mapPadding) != 0) return false
        if (attributionMargin != other.attributionMargin) return false
        if (commonPinIcon != other.commonPinIcon) return false
        if (singlePlacePreview != other.singlePlacePreview) return false
        if (placesPreview != other.placesPreview) return false
        // Lists and maps compare by content, so a rebuilt collection with equal entries does not
        // make two params unequal.
        if (defaultBounds != other.defaultBounds) return false
        if (skipAutoCameraOnBoundsUpdate != other.skipAutoCameraOnBoundsUpdate) return false
        if (pinCameraBounds != other.pinCameraBounds) return false
        if (markerAnimationEnabled != other.markerAnimationEnabled) return false
        if (priorityConfigurationEnabled != other.priorityConfigurationEnabled) return false
        if (activePinConfigurationEnabled != other.activePinConfigurationEnabled) return false
        if (showTextLabels != other.showTextLabels) return false
        if (tourConfiguration != other.tourConfiguration) return false
        if (useSingleMarkerAnimation != other.useSingleMarkerAnimation) return false
        if (textureView != other.textureView) return false
        if (allowOverlap != other.allowOverlap) return false
        if (callbackOnPinUpdateEnabled != other.callbackOnPinUpdateEnabled) return false
        if (hiddenLayer != other.hiddenLayer) return false
        if (showUserLocation != other.showUserLocation) return false
        if (logo != other.logo) return false
        if (gestures != other.gestures) return false
        if (scrollEnabled != other.scrollEnabled) return false
        if (fitToMarkers != other.fitToMarkers) return false
        if (topInset != other.topInset) return false
        if (bottomInset != other.bottomInset) return false
        if (showLayers != other.showLayers) return false
        if (showMarkers != other.showMarkers) return false
        if (useDefaultCamera != other.useDefaultCamera) return false
        if (activePinIds != other.activePinIds) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, with multiplier 31 and 0 for a null
     * nullable field; e.g. contiguousUS = null, clusterEnabled = true gives 0 after the first
     * step, then 31 * 0 + true.hashCode().
     */
    override fun hashCode(): Int {
        var result = contiguousUS?.hashCode() ?: 0
        result = 31 * result + (clusterEnabled?.hashCode() ?: 0)
        result = 31 * result + disabledClusters.hashCode()
        result = 31 * result + (mapEnabled?.hashCode() ?: 0)
        result = 31 * result + (compass?.hashCode() ?: 0)
        result = 31 * result + (compassPadding?.hashCode() ?: 0)
        result = 31 * result + (scaleBar?.hashCode() ?: 0)
        result = 31 * result + mapPaddingType.hashCode()
        result = 31 * result + mapPadding.hashCode()
        result = 31 * result + (attributionMargin?.hashCode() ?: 0)
        // Already an Int, so it is added directly instead of through hashCode().
        result = 31 * result + commonPinIcon
        result = 31 * result + (singlePlacePreview?.hashCode() ?: 0)
        result = 31 * result + placesPreview.hashCode()
        result = 31 * result + (defaultBounds?.hashCode() ?: 0)
        result = 31 * result + skipAutoCameraOnBoundsUpdate.hashCode()
        result = 31 * result + pinCameraBounds.hashCode()
        result = 31 * result + markerAnimationEnabled.hashCode()
        result = 31 * result + priorityConfigurationEnabled.hashCode()
        result = 31 * result + activePinConfigurationEnabled.hashCode()
        result = 31 * result + showTextLabels.hashCode()
        result = 31 * result + tourConfiguration.hashCode()
        result = 31 * result + useSingleMarkerAnimation.hashCode()
        result = 31 * result + textureView.hashCode()
        result = 31 * result + allowOverlap.hashCode()
        result = 31 * result + callbackOnPinUpdateEnabled.hashCode()
        result = 31 * result + hiddenLayer.hashCode()
        result = 31 * result + (showUserLocation?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (gestures?.hashCode() ?: 0)
        result = 31 * result + (scrollEnabled?.hashCode() ?: 0)
        result = 31 * result + (fitToMarkers?.hashCode() ?: 0)
        result = 31 * result + (topInset?.hashCode() ?: 0)
        result = 31 * result + (bottomInset?.hashCode() ?: 0)
        result = 31 * result + (showLayers?.hashCode() ?: 0)
        result = 31 * result + (showMarkers?.hashCode() ?: 0)
        result = 31 * result + (useDefaultCamera?.hashCode() ?: 0)
        result = 31 * result + (activePinIds?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from property names: compassEnabled prints compass, scaleBarEnabled
     * prints scaleBar, and the is-prefixed labels print singlePlacePreview, placesPreview and
     * tourConfiguration.
     */
    override fun toString(): String {
        return "MapParams(contiguousUS=$contiguousUS, clusterEnabled=$clusterEnabled, disabledClusters=$disabledClusters, mapEnabled=$mapEnabled, compassEnabled=$compass, compassPadding=$compassPadding, scaleBarEnabled=$scaleBar, mapPaddingType=$mapPaddingType, mapPadding=$mapPadding, attributionMargin=$attributionMargin, commonPinIcon=$commonPinIcon, isSinglePlacePreview=$singlePlacePreview, isPlacesPreview=$placesPreview, defaultBounds=$defaultBounds, skipAutoCameraOnBoundsUpdate=$skipAutoCameraOnBoundsUpdate, pinCameraBounds=$pinCameraBounds, markerAnimationEnabled=$markerAnimationEnabled, priorityConfigurationEnabled=$priorityConfigurationEnabled, activePinConfigurationEnabled=$activePinConfigurationEnabled, showTextLabels=$showTextLabels, isTourConfiguration=$tourConfiguration, useSingleMarkerAnimation=$useSingleMarkerAnimation, textureView=$textureView, allowOverlap=$allowOverlap, callbackOnPinUpdateEnabled=$callbackOnPinUpdateEnabled, hiddenLayer=$hiddenLayer, showUserLocation=$showUserLocation, logo=$logo, gestures=$gestures, scrollEnabled=$scrollEnabled, fitToMarkers=$fitToMarkers, topInset=$topInset, bottomInset=$bottomInset, showLayers=$showLayers, showMarkers=$showMarkers, useDefaultCamera=$useDefaultCamera, activePinIds=$activePinIds)"
    }

    /**
     * Mutable holder whose initial values are the defaults for every property a caller leaves
     * unset inside build { }.
     */
    class Builder {
        var contiguousUS: Boolean? = null
        var clusterEnabled: Boolean? = null
        var disabledClusters: Boolean = false
        var mapEnabled: Boolean? = null
        var compass: Compass? = null
        var compassPadding: Dp? = null
        var scaleBar: ScaleBar? = null
        var mapPaddingType: MapPaddingType = MapPaddingType.Default
        /**
         * Non-null default, unlike compassPadding and attributionMargin, so mapPadding always has
         * a value.
         */
        var mapPadding: Double = 100.0
        var attributionMargin: Dp? = null

        // default pin drawable resource
        var commonPinIcon: Int = R.drawable.map_params
        var singlePlacePreview: Boolean? = null
        var placesPreview: Boolean = false
        var defaultBounds: List<Point?>? = null
        var skipAutoCameraOnBoundsUpdate: Boolean = false
        /**
         * Empty map rather than null, so pinCameraBounds is never null and a lookup for an unknown
         * key simply returns null.
         */
        var pinCameraBounds: Map<Int, Geometry?> = emptyMap()
        /**
         * One of only three flags defaulting to true, together with allowOverlap and
         * callbackOnPinUpdateEnabled; the other flags default to false or null.
         */
        var markerAnimationEnabled = true
        var priorityConfigurationEnabled: Boolean = false
        var activePinConfigurationEnabled: Boolean = false
        var showTextLabels: Boolean = false
        var tourConfiguration: Boolean = false
        var useSingleMarkerAnimation = false
        var textureView: Boolean = false
        var allowOverlap: Boolean = true
        var callbackOnPinUpdateEnabled: Boolean = true
        var hiddenLayer = false
        // Set through the setters below, which callers call by name; private, so they have no JVM
        // setters of their own to clash with those.
        private var showUserLocation: Boolean? = null
        private var logo: Ornament? = null
        private var gestures: Gestures? = null
        private var scrollEnabled: Boolean? = null
        private var fitToMarkers: Boolean? = null
        private var topInset: Dp? = null
        private var bottomInset: Dp? = null
        private var showLayers: Boolean? = null
        private var showMarkers: Boolean? = null
        private var useDefaultCamera: Boolean? = null
        private var activePinIds: List<String?>? = null

        fun setShowUserLocation(show: Boolean?) { showUserLocation = show }
        fun setLocationSettings(settings: LocationSettings) { showUserLocation = settings.enabled }
        fun setLogo(logo: Ornament?) { this.logo = logo }
        fun setGestures(gestures: Gestures?) { this.gestures = gestures }
        fun setGestureSettings(settings: GestureSettings) { gestures = Gestures(settings.rotateEnabled, settings.pitchEnabled) }
        fun setShowCompass(show: Boolean) { compass = Compass(show, false) }
        fun setScrollEnabled(enabled: Boolean?) { scrollEnabled = enabled }
        fun setFitToMarkers(fit: Boolean?) { fitToMarkers = fit }
        /** The ornament margin is the Attribution's margin (the Logo carries its own). */
        fun setOrnamentMargin(margin: Dp?) { attributionMargin = margin }
        fun setShowScaleBar(show: Boolean) { scaleBar = ScaleBar(show) }
        /** The layers are the points of the default bounds. */
        fun setLayers(layers: List<Point?>?) { defaultBounds = layers }
        fun setTopInset(inset: Dp?) { topInset = inset }
        fun setBottomInset(inset: Dp?) { bottomInset = inset }
        fun setShowLayers(show: Boolean?) { showLayers = show }
        fun setHasInactivePins(hasInactivePins: Boolean) { activePinConfigurationEnabled = hasInactivePins }
        fun setShowMarkers(show: Boolean?) { showMarkers = show }
        fun setUseDefaultCamera(use: Boolean?) { useDefaultCamera = use }
        fun setActivePinIds(ids: List<String?>?) { activePinIds = ids }
        // Setters of the properties above by name; renamed on the JVM, where the properties'
        // own setters hold these names.
        @JvmName("placesPreviewOf") fun setPlacesPreview(enabled: Boolean) { placesPreview = enabled }
        @JvmName("mapPaddingTypeOf") fun setMapPaddingType(type: MapPaddingType) { mapPaddingType = type }
        @JvmName("mapPaddingOf") fun setMapPadding(padding: Double) { mapPadding = padding }

        /**
         * Private, like the MapParams constructor, so build is the only way to obtain a MapParams.
         */
        private fun create() = MapParams(
            contiguousUS = contiguousUS,
            clusterEnabled = clusterEnabled,
            disabledClusters = disabledClusters,
            mapEnabled = mapEnabled,
            compass = compass,
            mapPaddingType = mapPaddingType,
            compassPadding = compassPadding,
            scaleBar = scaleBar,
            mapPadding = mapPadding,
            attributionMargin = attributionMargin,
            commonPinIcon = commonPinIcon,
            singlePlacePreview = singlePlacePreview,
            placesPreview = placesPreview,
            defaultBounds = defaultBounds,
            skipAutoCameraOnBoundsUpdate = skipAutoCameraOnBoundsUpdate,
            pinCameraBounds = pinCameraBounds,
            markerAnimationEnabled = markerAnimationEnabled,
            priorityConfigurationEnabled = priorityConfigurationEnabled,
            activePinConfigurationEnabled = activePinConfigurationEnabled,
            showTextLabels = showTextLabels,
            tourConfiguration = tourConfiguration,
            useSingleMarkerAnimation = useSingleMarkerAnimation,
            textureView = textureView,
            allowOverlap = allowOverlap,
            callbackOnPinUpdateEnabled = callbackOnPinUpdateEnabled,
            hiddenLayer = hiddenLayer,
            showUserLocation = showUserLocation,
            logo = logo,
            gestures = gestures,
            scrollEnabled = scrollEnabled,
            fitToMarkers = fitToMarkers,
            topInset = topInset,
            bottomInset = bottomInset,
            showLayers = showLayers,
            showMarkers = showMarkers,
            useDefaultCamera = useDefaultCamera,
            activePinIds = activePinIds,
        )

        companion object {
            // Applies action to a fresh Builder on every call, so values never carry over between
            // calls; e.g. build { clusterEnabled = true } yields clusterEnabled = true with every
            // other property at its default.
            fun build(action: Builder.() -> Unit): MapParams {
                return Builder().apply(action).create()
            }
        }
    }

    /**
     * Params determine if, and which preconfigured padding should be added to the map View.
     */
    enum class MapPaddingType {
        /** no additional padding is added to the MapView */
        Default,

        /** default detail View padding is added to the MapView */
        Detail,

        /** default Listing View padding is added to the MapView */
        Listing,

        /** default Search View padding is added to the MapView */
        Search,

        /** default tour View padding is added to the MapView */
        Tours,

        /** only logo + attribution + bottom offset is added to the MapView */
        BottomPadding,

        /** default trails View padding is added to the MapView */
        Trails,

        /** default trails details View padding is added to the MapView */
        TrailsDetails
    }

    /**
     * Data class, so MapParams.equals and hashCode treat two compasses with the same flags as
     * equal.
     */
    data class Compass(val enabled: Boolean, val withPadding: Boolean)
    /**
     * padding defaults to null, which is distinct from any explicit Dp value in equality.
     */
    data class ScaleBar(val enabled: Boolean, val padding: Dp? = null)

    /** A map ornament (the Logo) shown or not, with its margin. */
    data class Ornament(val enabled: Boolean, val margin: Dp)

    data class Gestures(val rotateEnabled: Boolean, val pitchEnabled: Boolean)

    /** The same switches as [Gestures], under the name the search map gives them. */
    data class GestureSettings(val rotateEnabled: Boolean, val pitchEnabled: Boolean)

    /** Whether the user location is shown, the setting setShowUserLocation also sets. */
    data class LocationSettings(val enabled: Boolean)
}
