/*
 * Draws trails, a selectable highlight, an optional active point and related-site markers on a
 * Mapbox map from Compose. Each trail's parsed routes become LineString features tagged with the
 * trail id. These are split into unselected, selected and dimmed sets, and each set is written as
 * GeoJSON into its own source, drawn by a wider halo line layer under a narrower line layer.
 * Related sites become point features carrying image-id and name properties, read by an icon layer
 * and a label layer. The icon bitmaps are registered on the style inside a MapEffect, and the
 * symbol layers refer to them by those same image ids.
 */
package app.map.trails

import androidx.compose.ui.graphics.Color
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.FormattedValue
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconAnchorValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineCapValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineJoinValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayer
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayerState
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolZOrderValue
import com.mapbox.maps.extension.compose.style.layers.generated.TextAnchorValue
import com.mapbox.maps.extension.compose.style.layers.generated.TextJustifyValue
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJsonSourceState
import com.mapbox.maps.extension.style.expressions.generated.Expression
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailRelatedSiteResponse
import app.badges.CircleBadgeRenderer
import app.map5.dpToPx
import app.common.LocalAppTheme
import app.map.pins.FontProvider
import trail.icon.TrailRelatedIconResolver
import trail.icon.TrailRelatedSystemIcon
import androidx.appcompat.content.res.AppCompatResources

@Composable
fun TrailsOverlay(
    trails: List<TrailDataResponse>,
    activePoint: Point? = null,
    selectedTrailId: String? = null,
    selectedParkId: String? = null
) {
    val context = LocalContext.current
    val colors = LocalAppTheme.current.colors
    // Keyed on context, so the renderer and resolver are rebuilt only when the context changes,
    // not on every recomposition.
    val badgeRenderer = remember(context) { CircleBadgeRenderer(context) }
    val iconResolver = remember(context) { TrailRelatedIconResolver(context) }
    // Sources are remembered without keys, so each keeps its id across recompositions and only its
    // data is replaced by the effects below.
    val trailSource = remember { GeoJsonSourceState("trails_line_source") }
    val selectedTrailSource = remember { GeoJsonSourceState("trails_selected_line_source") }
    val dimmedTrailSource = remember { GeoJsonSourceState("trails_dimmed_line_source") }
    val activePointSource = remember { GeoJsonSourceState("trails_active_point_source") }
    val relatedSiteSource = remember { GeoJsonSourceState("trails_related_point_source") }
    // Each route becomes its own feature, so a trail with three drawable routes gives three
    // features sharing one trail_id.
    val lineFeatures = remember(trails) {
        trails.flatMap { trail ->
            trail.parseRoutes().mapNotNull { route ->
                val points = route.coordinates.map { coordinate ->
                    Point.fromLngLat(coordinate.longitude, coordinate.latitude)
                }
                // A LineString needs at least two positions, so a route with zero or one
                // coordinate is dropped.
                if (points.size < 2) {
                    null
                } else {
                    Feature.fromGeometry(LineString.fromLngLats(points)).also { feature ->
                        feature.addStringProperty("trail_id", trail.id)
                    }
                }
            }
        }
    }
    // Other trails are only dimmed when the selected trail has a drawable line
    val hasSelectedTrail = remember(lineFeatures, selectedTrailId) {
        // If the selected id only matches trails whose routes were all dropped, this is false and
        // every line stays in the unselected set.
        selectedTrailId != null && lineFeatures.any { feature ->
            feature.getStringProperty("trail_id") == selectedTrailId
        }
    }
    // Selected and dimmed split the features by trail id. For example, five features with two
    // matching the selected id give two selected, three dimmed and no unselected.
    val selectedLineFeatures = remember(lineFeatures, selectedTrailId, hasSelectedTrail) {
        if (!hasSelectedTrail) {
            emptyList()
        } else {
            lineFeatures.filter { feature ->
                feature.getStringProperty("trail_id") == selectedTrailId
            }
        }
    }
    val dimmedLineFeatures = remember(lineFeatures, selectedTrailId, hasSelectedTrail) {
        if (!hasSelectedTrail) {
            emptyList()
        } else {
            lineFeatures.filter { feature ->
                feature.getStringProperty("trail_id") != selectedTrailId
            }
        }
    }
    // Lines are shown either through the unselected source or through the selected and dimmed
    // pair, never both at once.
    val unselectedLineFeatures = remember(lineFeatures, hasSelectedTrail) {
        if (hasSelectedTrail) emptyList() else lineFeatures
    }

    // All three sources are written together, so a change of selection also empties the sets no
    // longer in use. For example, clearing the selection empties the selected and dimmed sources.
    LaunchedEffect(unselectedLineFeatures, selectedLineFeatures, dimmedLineFeatures) {
        trailSource.data = GeoJSONData(FeatureCollection.fromFeatures(unselectedLineFeatures).toJson())
        selectedTrailSource.data = GeoJSONData(FeatureCollection.fromFeatures(selectedLineFeatures).toJson())
        dimmedTrailSource.data = GeoJSONData(FeatureCollection.fromFeatures(dimmedLineFeatures).toJson())
    }

    val pointFeature = remember(activePoint) {
        activePoint?.let { Feature.fromGeometry(it) }
    }
    LaunchedEffect(pointFeature) {
        // listOfNotNull turns a null active point into an empty collection, which clears any
        // marker shown before.
        activePointSource.data = (
            GeoJSONData(FeatureCollection.fromFeatures(listOfNotNull(pointFeature)).toJson())
        )
    }
    // Related sites come from the trail whose id matches the given id
    val relatedSites = remember(trails, selectedParkId) {
        // Yields an empty list when no id is given, when no trail matches, or when the matching
        // trail has no related sites.
        selectedParkId?.let { parkId ->
            trails.firstOrNull { it.id == parkId }?.relatedSites.orEmpty()
        } ?: emptyList()
    }
    // A site whose icon cannot be resolved still gets a feature, but without the image property,
    // so only the label layer can show it.
    val relatedSiteFeatures = remember(relatedSites, iconResolver) {
        relatedSites.mapNotNull { site ->
            site.toRelatedSiteFeature(iconResolver)
        }
    }
    // distinctBy keeps one entry per image id, so sites that share an icon cause only one bitmap
    // to be rendered.
    val relatedSiteIcons = remember(relatedSites, iconResolver) {
        relatedSites.mapNotNull { site ->
            site.relatedSiteIcon(iconResolver)
        }.distinctBy { icon -> icon.imageId }
    }

    LaunchedEffect(relatedSiteFeatures) {
        relatedSiteSource.data = (
            GeoJSONData(FeatureCollection.fromFeatures(relatedSiteFeatures).toJson())
        )
    }

    // Reruns whenever the icon list changes. The active-point image is registered in the same
    // call, so it is added on the first run even when there are no icons.
    MapEffect(relatedSiteIcons) { mapView ->
        mapView.mapboxMap.getStyle { style ->
            context.addTrailImages(
                icons = relatedSiteIcons,
                badgeRenderer = badgeRenderer,
                style = style
            )
        }
    }

    // The filter accepts LineString and MultiLineString geometries, and the features built above
    // are all LineStrings.
    val lineHaloLayer = remember { LineLayerState() }.apply {
        filter = (
            Filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("MultiLineString"))
                )
            )
        )
        lineColor = ColorValue(Color(0xFF975F0C))
        // A 6-wide halo under the 3-wide line below leaves a border of (6 − 3) / 2 = 1.5 on each
        // side.
        lineWidth = DoubleValue(6.0)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
    // The halo and the line read the same source, so they always cover the same features.
    LineLayer(
        trailSource,
        "trails_line_halo_layer",
        lineHaloLayer
    )
    val lineLayer = remember { LineLayerState() }.apply {
        filter = (
            Filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("MultiLineString"))
                )
            )
        )
        lineColor = ColorValue(Color(0xFFFBB32D))
        lineWidth = DoubleValue(3.0)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
    LineLayer(
        trailSource,
        "trails_line_layer",
        lineLayer
    )

    // Dimmed lines are narrower and mostly transparent: a 5-wide halo at 0.35 opacity under a
    // 2-wide line at 0.2.
    val dimmedLineHaloLayer = remember { LineLayerState() }.apply {
        filter = (
            Filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("MultiLineString"))
                )
            )
        )
        lineColor = ColorValue(Color(0xFF975F0C))
        lineWidth = DoubleValue(5.0)
        lineOpacity = DoubleValue(0.35)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
    LineLayer(
        dimmedTrailSource,
        "trails_dimmed_line_halo_layer",
        dimmedLineHaloLayer
    )
    val dimmedLineLayer = remember { LineLayerState() }.apply {
        filter = (
            Filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("MultiLineString"))
                )
            )
        )
        lineColor = ColorValue(Color(0xFFFBB32D))
        lineWidth = DoubleValue(2.0)
        lineOpacity = DoubleValue(0.2)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
    LineLayer(
        dimmedTrailSource,
        "trails_dimmed_line_layer",
        dimmedLineLayer
    )

    // The selected style uses the same colors and widths as the unselected one. The trail stands
    // out only because the other trails are dimmed.
    val selectedLineHaloLayer = remember { LineLayerState() }.apply {
        filter = (
            Filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("MultiLineString"))
                )
            )
        )
        lineColor = ColorValue(Color(0xFF975F0C))
        lineWidth = DoubleValue(6.0)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
    LineLayer(
        selectedTrailSource,
        "trails_selected_line_halo_layer",
        selectedLineHaloLayer
    )
    val selectedLineLayer = remember { LineLayerState() }.apply {
        filter = (
            Filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("MultiLineString"))
                )
            )
        )
        lineColor = ColorValue(Color(0xFFFBB32D))
        lineWidth = DoubleValue(3.0)
        lineCap = LineCapValue.ROUND
        lineJoin = LineJoinValue.ROUND
    }
    LineLayer(
        selectedTrailSource,
        "trails_selected_line_layer",
        selectedLineLayer
    )

    // Each feature supplies its own image through the image property. Features without that
    // property are filtered out, and overlap and placement checks are off so icons are drawn even
    // when they collide.
    val relatedSiteIconLayer = remember { SymbolLayerState() }.apply {
        filter = Filter(Expression.has(TRAILS_RELATED_SITE_IMAGE_PROPERTY))
        iconImage = ImageValue(Expression.get(TRAILS_RELATED_SITE_IMAGE_PROPERTY))
        iconAnchor = IconAnchorValue.TOP
        iconAllowOverlap = BooleanValue(true)
        iconIgnorePlacement = BooleanValue(true)
        symbolSortKey = DoubleValue(0.0)
        symbolZOrder = SymbolZOrderValue.AUTO
        iconOffset = DoubleListValue(listOf(0.0, 0.0))
    }
    SymbolLayer(
        relatedSiteSource,
        "trails_related_point_icon_layer",
        relatedSiteIconLayer
    )

    // With the text anchored at its top and offset 1.5 ems down, a 12-size label sits about 18
    // pixels below the point. Overlap is disallowed, so colliding labels can be hidden.
    val relatedSiteLayer = remember { SymbolLayerState() }.apply {
        filter = Filter(Expression.has(TRAILS_RELATED_SITE_NAME_PROPERTY))
        textField = FormattedValue(Expression.get(TRAILS_RELATED_SITE_NAME_PROPERTY))
        textAnchor = TextAnchorValue.TOP
        textJustify = TextJustifyValue.CENTER
        textOffset = DoubleListValue(listOf(0.0, 1.5))
        textSize = DoubleValue(12.0)
        textSize = DoubleValue(12.0)
        textFont = FontProvider.getFont(context)
        textColor = ColorValue(Color(colors.placeColor))
        textHaloColor = ColorValue(Color.White)
        textHaloWidth = DoubleValue(1.0)
        textAllowOverlap = BooleanValue(false)
        textIgnorePlacement = BooleanValue(false)
        textOptional = BooleanValue(true)
        symbolSortKey = DoubleValue(0.0)
        symbolZOrder = SymbolZOrderValue.AUTO
    }
    SymbolLayer(
        relatedSiteSource,
        "trails_related_point_layer",
        relatedSiteLayer
    )

    // No filter is set, so the image is drawn on every feature of the active-point source, which
    // holds at most one point.
    val activePointLayer = remember { SymbolLayerState() }.apply {
        iconImage = ImageValue(TRAILS_ACTIVE_POINT_IMAGE_ID)
        iconAnchor = IconAnchorValue.TOP
        iconAllowOverlap = BooleanValue(true)
        iconIgnorePlacement = BooleanValue(true)
        iconOffset = DoubleListValue(listOf(0.0, 0.0))
    }
    SymbolLayer(
        activePointSource,
        "trails_active_point_layer",
        activePointLayer
    )
}

/**
 * The active-point image and each icon are added under their own runCatching, so a failure,
 * including the error from a missing drawable, skips only that image.
 */
private fun Context.addTrailImages(
    icons: List<TrailRelatedSystemIcon>,
    badgeRenderer: CircleBadgeRenderer,
    style: Style
) {
    // The existence check keeps repeated effect runs from rendering and re-adding an image the
    // style already has.
    runCatching {
        if (style.getStyleImage(TRAILS_ACTIVE_POINT_IMAGE_ID) == null) {
            // The bitmap is 14 dp tall, and its width follows the drawable's aspect ratio.
            val activePointBitmap = getDrawableBitmap(
                context = this,
                drawableId = R.drawable.trails_overlay_drawable_id,
                size = dpToPx(14, this)
            )
            style.addImage(TRAILS_ACTIVE_POINT_IMAGE_ID, activePointBitmap)
        }
    }

    icons.forEach { icon ->
        runCatching {
            // Icons already on the style are skipped, so only newly seen image ids are rendered.
            if (style.getStyleImage(icon.imageId) == null) {
                val iconBitmap = badgeRenderer.renderBadge(icon.drawableRes)
                // When the renderer returns null, nothing is added, and sites using that image id
                // show only their label.
                if (iconBitmap != null) {
                    style.addImage(icon.imageId, iconBitmap)
                }
            }
        }
    }
}

/**
 * Returns null, dropping the site entirely, when its coordinate cannot be parsed or it has no id.
 */
private fun TrailRelatedSiteResponse.toRelatedSiteFeature(
    iconResolver: TrailRelatedIconResolver
): Feature? {
    val coordinate = parseCoordinate() ?: return null
    val id = this.id ?: return null
    return Feature.fromGeometry(
        Point.fromLngLat(coordinate.longitude, coordinate.latitude)
    ).also { feature ->
        feature.addStringProperty(TRAILS_RELATED_SITE_ID_PROPERTY, id)
        // The image id is the same one that relatedSiteIcon yields for this site, so the feature
        // points at an image that addTrailImages registers.
        iconResolver.resolveIcon(icon)?.let { icon ->
            feature.addStringProperty(TRAILS_RELATED_SITE_IMAGE_PROPERTY, icon.imageId)
        }
        // Blank or null names are left off, so the label layer's has-filter skips those features.
        name?.takeIf { it.isNotBlank() }?.let { feature.addStringProperty(TRAILS_RELATED_SITE_NAME_PROPERTY, it) }
    }
}

/**
 * Uses the same resolver call as toRelatedSiteFeature, which keeps registered image ids in step
 * with feature properties.
 */
private fun TrailRelatedSiteResponse.relatedSiteIcon(
    iconResolver: TrailRelatedIconResolver
): TrailRelatedSystemIcon? = iconResolver.resolveIcon(icon)

fun getDrawableBitmap(context: Context, drawableId: Int, size: Int): Bitmap {
    return drawableToBitmap(context, drawableId, size)
}

private fun drawableToBitmap(context: Context, drawableId: Int, size: Int): Bitmap {
    val drawable = AppCompatResources.getDrawable(context, drawableId)
        ?: error("Drawable not found: $drawableId")
    // Drawables without an intrinsic size report a non-positive value and fall back to size, which
    // makes the bitmap square. For example, a 24×12 drawable at size 42 gives width 24 × (42 / 12)
    // = 84 and height 42.
    val srcW = drawable.intrinsicWidth.takeIf { it > 0 } ?: size
    val srcH = drawable.intrinsicHeight.takeIf { it > 0 } ?: size
    // Scales the width so the drawable keeps its aspect ratio at the given height
    val width = (srcW * (size.toFloat() / srcH)).toInt().coerceAtLeast(1)
    val height = size

    // coerceAtLeast keeps the computed width at 1 or more even when the scaled width rounds down
    // to 0.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The bounds cover the whole bitmap, so the drawable is scaled to exactly width × height.
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * These property keys are written when features are built and read by the symbol layers' filters
 * and get expressions, so both sides must use the same strings.
 */
private const val TRAILS_RELATED_SITE_ID_PROPERTY = "trail_related_site_id"
private const val TRAILS_RELATED_SITE_IMAGE_PROPERTY = "trail_related_site_image_id"
private const val TRAILS_RELATED_SITE_NAME_PROPERTY = "trail_related_site_name"
/**
 * Shared by addTrailImages, which registers the image, and the active-point layer, which draws it.
 */
private const val TRAILS_ACTIVE_POINT_IMAGE_ID = "trails_active_point_image"
