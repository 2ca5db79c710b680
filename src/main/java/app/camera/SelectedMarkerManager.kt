/*
 * Draws a highlighted marker for one selected map feature in Mapbox layers of its own, and stops
 * the map's own pin layer from drawing that pin underneath it. showMarker writes the feature's
 * coordinates into one GeoJSON source. It rebuilds two invisible collision layers beside the
 * feature's own layer and keeps a shadow layer and a marker layer on top. It then restores the
 * previously selected feature's layer filter and grows the marker in by animating its icon size.
 * After a short delay it filters the selected asset out of the caller's pin layer; setVisible
 * shrinks the marker and empties the source, and the lifecycle callbacks manage the source-removed
 * subscription, the animators and the pending timers.
 */
package app.camera

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.map.pins.FontProvider
import app.map5.MapPin
import app.map5.buildPriorityFilter
import app.network2.ConnectivityMonitor
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.SourceRemovedCallback
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextJustify
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * priorityMode chooses whether pin-layer filters come from buildPriorityFilter with the feature's
 * priority or from a plain ASSET test. Every style access goes through mapboxMap.getStyle.
 */
internal class SelectedMarkerManager(
    private val mapboxMap: MapboxMap,
    private val priorityMode: Boolean
) : DefaultLifecycleObserver {

    companion object {
        private const val SOURCE_ID = "selected-marker-source"
        private const val MARKER_LAYER_ID = "selected-marker-layer"
        /**
         * The shadow layer is created only on a fresh setup and is never removed by this class, so
         * it survives later selections, setVisible and source removal.
         */
        private const val MARKER_SHADOWS_LAYER_ID = "marker-shadows-layer"
        private const val COLLISION_MARKER_LAYER_ID = "collision-marker-layer"
        private const val COLLISION_TEXT_LAYER_ID = "collision-text-layer"

        /**
         * Icon-size scale range: show animates 0.2 to 1 over 300 ms and hide animates the reverse.
         * With the default accelerate-decelerate interpolator, the value at 150 ms is 0.2 + 0.5 ×
         * 0.8 = 0.6.
         */
        private const val ANIMATION_DURATION_MS = 300L
        private const val ANIMATION_START_VALUE = 0.2f
        private const val ANIMATION_END_VALUE = 1f
    }

    /**
     * Feature whose pin layer currently carries the selection filter. It is set directly only
     * while empty; after that, applyPriority advances it once it has restored the old feature's
     * layer filter.
     */
    private var selectedFeature: Feature? = null

    /**
     * Created lazily by obtainAnimator and then reused for every show or hide; cancelled and
     * dropped in onDestroy.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null
    private var showing = false
    private var hiding = false

    /** Subscription to map’s SourceRemoved events */
    private var sourceRemovedSubscription: Cancelable? = null

    /**
     * Holds the runAfterDelay timers. clear() in onDestroy disposes any that haven't fired, so
     * their callbacks never run.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction and passed negated to FontProvider.selectFont each time a
     * collision text layer is built.
     */
    private val collisionDisabled = ConnectivityMonitor.getInstance().currentState

    /**
     * Shows or updates the selected marker on top of the [Style]
     * @param markerLayerId layer id to use for applied custom filter to display selected marker
     * on top of its priority level
     * @param markerIconId icon id to use
     */
    fun showMarker(markerLayerId: String, markerIconId: String, feature: Feature, isPremium: Boolean) {
        // hideAnimator is cancelled so a running hide does not shrink the new marker. Android
        // still calls onAnimationEnd after a cancel, so a pending setVisible callback runs here,
        // before the source gets its new feature.
        mapboxMap.getStyle { style: Style ->
            hideAnimator?.cancel()
            if (!style.isValid()) {
                return@getStyle
            }
            // Ensure the source exists
            if (style.getSource(SOURCE_ID) == null) {
                val source: GeoJsonSource = GeoJsonSource.Builder(SOURCE_ID)
                    .feature(Feature.fromGeometry(getFeaturePoint(feature)))
                    .build()
                style.addSource(source)
            }

            updateSelectedMarker(markerLayerId, markerIconId, style, feature, isPremium)
        }
    }

    // When the map source is removed, clear layers on the style
    private val sourceRemovedListener = SourceRemovedCallback { sourceRemoved ->
        if (sourceRemoved.getSourceId() == SOURCE_ID) {
            // Only this class's source id triggers cleanup. The animators are cancelled and the
            // three source-bound layers are removed, but the shadow layer stays.
            mapboxMap.getStyle { style: Style ->
                showAnimator?.cancel()
                hideAnimator?.cancel()
                style.removeStyleLayer(MARKER_LAYER_ID)
                style.removeStyleLayer(COLLISION_MARKER_LAYER_ID)
                style.removeStyleLayer(COLLISION_TEXT_LAYER_ID)
            }
        }
    }

    // Subscribe to the listener
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Cancelling first keeps repeated onResume calls from stacking subscriptions. Nothing here
        // cancels on pause, so the subscription lasts until the next onResume or onDestroy.
        sourceRemovedSubscription?.cancel()
        sourceRemovedSubscription = mapboxMap.subscribeSourceRemoved(sourceRemovedListener)
    }

    // Clean up resources
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposables.clear()
        showAnimator?.cancel()
        hideAnimator?.cancel()
        sourceRemovedSubscription?.cancel()
        // Nulling the animators means any later call builds fresh ones through obtainAnimator.
        showAnimator = null
        hideAnimator = null
    }

    /**
     * Set selected POI's visibility
     */
    fun setVisible(visible: Boolean) {
        mapboxMap.getStyle { style: Style ->
            if (style.isValid()) {
                val markerLayer: SymbolLayer? =
                    style.getLayerAs<SymbolLayer>(MARKER_LAYER_ID)
                val markerShadowLayer: SymbolLayer? =
                    style.getLayerAs<SymbolLayer>(MARKER_SHADOWS_LAYER_ID)
                // Acts only when both the marker and shadow layers exist. Either way the source is
                // emptied once the hide animation ends. visible=true restores the stored feature's
                // pin-layer filter (passing the field keeps it unchanged), while false removes the
                // collision layers instead.
                if (markerLayer != null && markerShadowLayer != null) {
                    hideThen(listOf(markerLayer.layerId, markerShadowLayer.layerId)) {
                        if (visible) {
                            applyPriority(style, selectedFeature)
                        } else {
                            style.removeStyleLayer(COLLISION_MARKER_LAYER_ID)
                            style.removeStyleLayer(COLLISION_TEXT_LAYER_ID)
                        }

                        val source = style.getSourceAs<GeoJsonSource>(SOURCE_ID)
                        source?.featureCollection(FeatureCollection.fromFeatures(arrayOf()))

                    }
                }
            }
        }
    }

    /**
     * Each direction's animator is built on first request and cached. The layer ids bound into its
     * update listener therefore come from that first call, and later calls ignore layerIds.
     * Example: the first showThenRun passes the marker and shadow ids, so every later show
     * animates those two.
     */
    private fun obtainAnimator(layerIds: List<String>, isShowing: Boolean): ValueAnimator? {
        val startValue = if (isShowing) ANIMATION_START_VALUE else ANIMATION_END_VALUE
        val endValue = if (isShowing) ANIMATION_END_VALUE else ANIMATION_START_VALUE

        if (isShowing && showAnimator == null) {
            showing = false
            showAnimator = createAnimator(startValue, endValue)
            showAnimator?.addUpdateListener { animator: ValueAnimator ->
                onShowUpdate(
                    layerIds,
                    animator
                )
            }
        } else if (!isShowing && hideAnimator == null) {
            hiding = false
            hideAnimator = createAnimator(startValue, endValue)
            hideAnimator?.addUpdateListener { animator: ValueAnimator ->
                onHideUpdate(
                    layerIds,
                    animator
                )
            }
        }

        return if (isShowing) showAnimator else hideAnimator
    }

    /**
     * The animator has no update or end listeners of its own; obtainAnimator and hideThen attach
     * them.
     */
    private fun createAnimator(startValue: Float, endValue: Float): ValueAnimator {
        val animator = ValueAnimator()
        animator.setObjectValues(startValue, endValue)
        animator.duration = ANIMATION_DURATION_MS
        return animator
    }

    private fun onShowUpdate(layerIds: List<String>, animation: ValueAnimator) {
        // runCatching discards any exception thrown during the call, so one failed frame does not
        // stop the animation.
        runCatching {
            mapboxMap.getStyle { style: Style ->
                applyShowOpacity(animation, layerIds, style)
            }
        }
    }

    private fun onHideUpdate(layerIds: List<String>, animation: ValueAnimator) {
        runCatching {
            mapboxMap.getStyle { style: Style ->
                applyHideOpacity(animation, layerIds, style)
            }
        }
    }

    /**
     * Completable.timer emits on RxJava's computation scheduler. observeOn moves the callback to
     * the Android main thread, where the style calls are made.
     */
    private fun runAfterDelay(timeMilliseconds: Long, callback: () -> Unit) {
        val disp = Completable.timer(timeMilliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                invokeCallback(callback)
            }
        disposables.add(disp)
    }

    private fun invokeCallback(callback: () -> Unit) {
        callback()
    }

    private fun updateSelectedMarker(
        markerLayerId: String,
        markerIconId: String,
        style: Style,
        feature: Feature,
        isPremium: Boolean,
    ) {
        // Only the first selection is stored here. Later selections reach the field through
        // applyPriority, which first uses the old value to restore that feature's layer.
        if (selectedFeature == null) {
            selectedFeature = feature
        }

        // Update the source with the new marker
        val source = style.getSourceAs<GeoJsonSource>(SOURCE_ID)
        // The source data is a geometry-only feature, so layers on this source see no feature
        // properties.
        source?.feature(Feature.fromGeometry(getFeaturePoint(feature)))

        val markerLayer = style.getLayer(MARKER_LAYER_ID)
        // Fresh setup when neither the marker layer nor the collision marker layer is a
        // SymbolLayer, as on the first selection or after the source-removed cleanup.
        if (markerLayer !is SymbolLayer && style.getLayer(COLLISION_MARKER_LAYER_ID) !is SymbolLayer) {
            // Add the new marker layers
            run {
                // Collision text goes directly below, and collision marker directly above, the
                // layer named by the feature's PROPERTY_LAYER_ID. Shadow and then marker are
                // appended at the top of the style, marker last so it draws over the shadow.
                style.addLayerBelow(
                    buildCollisionTextLayer(SymbolLayer(COLLISION_TEXT_LAYER_ID, SOURCE_ID), feature),
                    feature.getStringProperty("PROPERTY_LAYER_ID"),
                )
                style.addLayerAbove(
                    buildCollisionMarkerLayer(SymbolLayer(COLLISION_MARKER_LAYER_ID, SOURCE_ID)),
                    feature.getStringProperty("PROPERTY_LAYER_ID")
                )
                style.addLayer(buildMarkerShadowsLayer(SymbolLayer(MARKER_SHADOWS_LAYER_ID, SOURCE_ID)))
                style.addLayer(
                    buildSelectedMarkerLayer(SymbolLayer(MARKER_LAYER_ID, SOURCE_ID), markerIconId)
                )
            }
        } else {
            // Remove the marker and create
            // priority marker and marker collision layers
            style.removeStyleLayer(MARKER_LAYER_ID)

            // The collision layers are rebuilt rather than kept because each feature may name a
            // different PROPERTY_LAYER_ID to sit beside and carries its own place name. The marker
            // is re-added at the top, so it stays above the kept shadow.
            val collisionTextLayer: SymbolLayer? =
                style.getLayerAs<SymbolLayer>(COLLISION_TEXT_LAYER_ID)
            if (collisionTextLayer != null) {
                collisionTextLayer.layerId?.let { style.removeStyleLayer(it) }
            }

            val markerCollisionLayer: SymbolLayer? =
                style.getLayerAs<SymbolLayer>(COLLISION_MARKER_LAYER_ID)
            if (markerCollisionLayer != null) {
                markerCollisionLayer.layerId?.let { style.removeStyleLayer(it) }
            }

            // Add the new marker layers
            run {
                style.addLayerBelow(
                    buildCollisionTextLayer(SymbolLayer(COLLISION_TEXT_LAYER_ID, SOURCE_ID), feature),
                    feature.getStringProperty("PROPERTY_LAYER_ID"),
                )
                style.addLayerAbove(
                    buildCollisionMarkerLayer(SymbolLayer(COLLISION_MARKER_LAYER_ID, SOURCE_ID)),
                    feature.getStringProperty("PROPERTY_LAYER_ID")
                )
                style.addLayer(buildSelectedMarkerLayer(SymbolLayer(MARKER_LAYER_ID, SOURCE_ID), markerIconId))
            }
        }

        // Restores the previously stored feature's pin-layer filter before the new asset is
        // filtered out below. Example: selecting A and then B puts A's layer back to its plain
        // filter and stores B.
        applyPriority(style, feature)

        // listOfNotNull drops any layer missing from the style, so only existing layers are
        // animated.
        val markerLayerToChange = style.getLayer(MARKER_LAYER_ID) as? SymbolLayer
        val markerShadowLayerToChange =
            style.getLayer(MARKER_SHADOWS_LAYER_ID) as? SymbolLayer

        // Show previously hidden marker
        showThenRun(
            listOfNotNull(
                markerLayerToChange?.layerId,
                markerShadowLayerToChange?.layerId
            )
        ) {
            // isPremium is passed as shouldUpdateIcon, so without it the caller's pin layer filter
            // is left as it was.
            applyIconExpressions(isPremium, feature, style, markerLayerId, this)
        }
    }

    /**
     * The check is scheduled before start(), but it fires at least 10 ms later on the main thread,
     * after start() has run. If the animator is null, runIfAnimating skips the callback.
     */
    private fun showThenRun(layerIds: List<String>, callback: () -> Unit) {
        val animator = obtainAnimator(layerIds, true)
        runAfterDelay(10L) { runIfAnimating(animator, callback) }
        animator?.start()
    }

    private fun runIfAnimating(animator: ValueAnimator?, callback: () -> Unit) {
        // Runs the callback only if the show animation is still running, so a show cancelled
        // within those 10 ms skips the icon filter.
        if (animator?.isRunning == true) {
            callback()
        }
    }

    /**
     * Android calls onAnimationEnd after both normal completion and cancel, so the callback also
     * runs when showMarker or onDestroy cancels the hide. Each call adds one more one-shot
     * listener to the shared hide animator.
     */
    private fun hideThen(layerIds: List<String>, callback: () -> Unit) {
        val animator = obtainAnimator(layerIds, false)
        animator?.addListener(AnimationEndListener { callback() })
        animator?.start()
    }

    /**
     * Reads only the stored field, not the parameter. The parameter becomes the new stored value
     * only when the stored feature has a favorite flag, a priority (or is a favorite) and a layer
     * id; otherwise the field keeps its old feature.
     */
    private fun applyPriority(style: Style, selectedFeature: Feature?) {
        // Restore priority layer's filter from selected place
        this.selectedFeature?.let { currentFeature ->
            val isFavorite = currentFeature.getBooleanProperty("PROPERTY_FAVORITE_LOCATION")
            if (isFavorite != null) {
                val priorityVal =
                    if (isFavorite) MapPin.PinIcon.PinIconStyle.FavoriteStyle.styleId else this.selectedFeature?.getNumberProperty(
                        "PROPERTY_PRIORITY"
                    )
                if (priorityVal != null) {
                    this.selectedFeature?.let { selectedProps ->
                        val priorLayerId =
                            selectedProps.getStringProperty("PROPERTY_LAYER_ID")
                        if (priorLayerId != null) {
                            // In priority mode the roads layer shows ROADS place types and other
                            // layers use buildPriorityFilter with the stored priority; otherwise
                            // any feature with ASSET passes. None of these carries the asset
                            // exclusion set by applyIconExpressions.
                            val filterExpression: Expression = if (priorityMode && priorLayerId == "roads-priority-layer") {
                                Expression.eq(Expression.get("PLACE_TYPE"), literal(MapPin.PinType.ROADS.toString()))
                            } else {
                                if (priorityMode) buildPriorityFilter(priorityVal.toInt()) else Expression.has("ASSET")
                            }
                            val priorityModeLayer = style.getLayer(priorLayerId) as? SymbolLayer
                            // The search-result layer always gets ASSET combined with the
                            // search-result priority, whatever priorityMode is.
                            if (priorityModeLayer?.layerId == "search-result-priority-layer") {
                                priorityModeLayer.filter(
                                    Expression.all(
                                        Expression.has("ASSET"),
                                        buildPriorityFilter(MapPin.PinIcon.PinIconStyle.SearchResultStyle.styleId)
                                    )
                                )
                            } else {
                                priorityModeLayer?.filter(filterExpression)
                            }
                            this.selectedFeature = selectedFeature
                        }
                    }
                }
            }
        }
    }

    /**
     * Point.fromLngLat takes longitude first. Example: PROPERTY_LAT 48.1 and PROPERTY_LNG 11.5
     * give Point(11.5, 48.1).
     */
    private fun getFeaturePoint(feature: Feature): Point? {
        val feLat = feature.getNumberProperty("PROPERTY_LAT")
        if (feLat != null) {
            val lat = feLat.toDouble()
            val feLng = feature.getNumberProperty("PROPERTY_LNG")
            if (feLng != null) {
                return Point.fromLngLat(feLng.toDouble(), lat)
            }
        }
        return null
    }

    /**
     * Mapbox icon offsets are multiplied by icon size, and positive y moves the icon down. The
     * marker is shifted by 3.5 and its shadow by 1.0.
     */
    private fun getSelectedOffset(): List<Double> {
        return listOf(0.0, 3.5)
    }

    private fun buildSelectedMarkerLayer(
        markerLayerNotPremiumPriorityLevel1Copy: SymbolLayer,
        markerIconId: String
    ): SymbolLayer {
        // iconIgnorePlacement(true) lets other symbols be placed over the marker's area.
        // iconAllowOverlap(false) still hides the marker if it collides with symbols placed before
        // it.
        return markerLayerNotPremiumPriorityLevel1Copy
            .iconImage(markerIconId)
            .iconOffset(getSelectedOffset())
            .iconAllowOverlap(false)
            .iconIgnorePlacement(true)
            .iconPadding(0.0)
            .iconAnchor(IconAnchor.BOTTOM)
    }

    private fun buildMarkerShadowsLayer(markerShadows: SymbolLayer): SymbolLayer {
        return markerShadows.iconImage(literal("icon-shadow-selected"))
            .iconOffset(getShadowOffset())
            .iconAllowOverlap(false)
            .iconIgnorePlacement(true)
            .iconPadding(0.0)
            .iconAnchor(IconAnchor.BOTTOM)
    }

    private fun getShadowOffset(): List<Double> {
        return listOf(0.0, 1.0)
    }

    private fun buildCollisionTextLayer(markerMaskCopy: SymbolLayer, feature: Feature): SymbolLayer {
        // The icon has opacity 0 and always draws (allowOverlap), yet it still takes part in
        // collision (ignorePlacement false). The label is likewise transparent, so the layer only
        // reserves space.
        val textLayer = markerMaskCopy
            .iconImage(literal("icon-place-medium"))
            .iconOffset(listOf(0.0, 0.0))
            .iconAllowOverlap(true)
            .iconIgnorePlacement(false)
            .iconOpacity(0.0)
            .iconPadding(0.0).iconAnchor(IconAnchor.CENTER)

        // The place name is fixed into the text field when the layer is built, which is why this
        // layer is rebuilt for each selection.
        val placeNameProperty = feature.getStringProperty("PROPERTY_PLACE_NAME")
        val textLayerOffset = textLayer
            .textField(placeNameProperty)
            .textSize(12.0)
            .textMaxWidth(12.0)
            .textAnchor(TextAnchor.CENTER)
            .textJustify(TextJustify.CENTER)
            .textOffset(listOf(1.5, 0.0))

        val font = FontProvider
            .selectFont(!collisionDisabled)
            .fonts
        // textHaloColor(0) is the color int 0, which is fully transparent.
        return textLayerOffset
            .textFont(font ?: emptyList())
            .textOpacity(0.0)
            .textHaloWidth(1.0)
            .textHaloColor(0)
    }

    private fun buildCollisionMarkerLayer(markerMaskCopy: SymbolLayer): SymbolLayer {
        // With the geometry-only features written to this source, get("PLACE_TYPE") finds no
        // value, so the match falls back to icon-place-medium.
        return markerMaskCopy.iconImage(
            Expression.match(
                get("PLACE_TYPE"),
                literal(MapPin.PinType.PLACE.toString()),
                literal("icon-place-small"),
                literal("icon-place-medium"),
            )
        )
            .iconOffset(listOf(0.0, 0.0))
            .iconAllowOverlap(false)
            .iconIgnorePlacement(false)
            .iconOpacity(0.0)
            .iconPadding(0.0)
            .iconAnchor(IconAnchor.CENTER)
    }

    private fun applyShowOpacity(
        animation: ValueAnimator,
        layerIds: List<String>,
        style: Style
    ) {
        animation.animatedValue.toString().toDoubleOrNull()?.let { doubleVal ->
                layerIds.forEach { lid ->
                    val layer: SymbolLayer? =
                        style.getLayerAs<SymbolLayer>(lid)
                    layer?.iconSize(doubleVal)
                }
            }
    }

    private fun applyHideOpacity(
        animation: ValueAnimator,
        layerIds: List<String>,
        style: Style
    ) {
        // Fed by the hide animator, so sizes fall from 1 to 0.2. The icons stay at 0.2 afterwards
        // until the next show starts from 0.2.
        animation.animatedValue.toString().toDoubleOrNull()?.let { doubleVal ->
            layerIds.forEach { lid ->
                val layer: SymbolLayer? =
                    style.getLayerAs<SymbolLayer>(lid)
                layer?.iconSize(doubleVal)
            }
        }
    }

    private fun applyIconExpressions(
        shouldUpdateIcon: Boolean,
        point: Feature,
        style: Style,
        markerLayerId: String,
        selectedMarkerManager: SelectedMarkerManager
    ) {

        // Apply the custom filter to the marker layer
        if (shouldUpdateIcon) {
            val isFavorite = point.getBooleanProperty("PROPERTY_FAVORITE_LOCATION")
            val isSearchResult = point.getBooleanProperty("PROPERTY_IS_SEARCH_RESULT_LOCATION")
            // Precedence: favorite style, then search-result style, then the feature's
            // PROPERTY_PRIORITY. Only the priority-mode branch uses this value.
            val pPriority =
                if (isFavorite == true) MapPin.PinIcon.PinIconStyle.FavoriteStyle.styleId else if (isSearchResult == true) MapPin.PinIcon.PinIconStyle.SearchResultStyle.styleId else point.getNumberProperty("PROPERTY_PRIORITY")
            val asset = point.getStringProperty("ASSET")
            val widget = style.getLayer(markerLayerId) as? SymbolLayer

            // Every variant excludes pins whose ASSET equals the selected feature's, so the base
            // pin disappears under the highlight. Example: asset "a" gives neq(get("ASSET"), "a").
            // If the layer or the asset is missing, the filter is left unchanged.
            if (widget != null && asset != null) {
                val expression = if (markerLayerId == "roads-priority-layer") {
                    Expression.all(
                        Expression.eq(Expression.get("PLACE_TYPE"), literal(MapPin.PinType.ROADS.toString())),
                        Expression.neq(Expression.get("ASSET"), Expression.literal(asset))
                    )
                } else if (selectedMarkerManager.priorityMode) {
                    Expression.all(
                        buildPriorityFilter(pPriority.toInt()),
                        Expression.neq(Expression.get("ASSET"), Expression.literal(asset))
                    )
                } else {
                    Expression.all(
                        Expression.neq(Expression.get("ASSET"), Expression.literal(asset))
                    )
                }
                widget.filter(expression)
            }
        }
    }

    /**
     * One-shot listener: it removes itself before calling back, so the reused hide animator does
     * not repeat this callback on a later run.
     */
    private class AnimationEndListener(private val onAnimationEnd: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            animator.removeListener(this)
            onAnimationEnd.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }
}
