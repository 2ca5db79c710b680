package app.map.trails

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
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailRelatedSiteResponse
import app.badges.CircleBadgeRenderer
import app.map5.DimensionUtils
import app.common.LocalAppTheme
import app.map.pins.FontProvider
import trail.icon.TrailRelatedIconResolver
import trail.icon.TrailRelatedSystemIcon

@Composable
fun TrailsOverlay(
    trails: List<TrailDataResponse>,
    activePoint: Point? = null,
    selectedTrailId: String? = null,
    selectedParkId: String? = null
) {
    val context = LocalContext.current
    val colors = LocalAppTheme.current.colors
    val badgeRenderer = remember(context) { CircleBadgeRenderer(context) }
    val iconResolver = remember(context) { TrailRelatedIconResolver(context) }
    val trailSource = remember { N9.b_2("trails_line_source") }
    val selectedTrailSource = remember { N9.b_2("trails_selected_line_source") }
    val dimmedTrailSource = remember { N9.b_2("trails_dimmed_line_source") }
    val activePointSource = remember { N9.b_2("trails_active_point_source") }
    val relatedSiteSource = remember { N9.b_2("trails_related_point_source") }
    val lineFeatures = remember(trails) {
        trails.flatMap { trail ->
            trail.parseRoutes().mapNotNull { route ->
                val points = route.coordinates.map { coordinate ->
                    Point.fromLngLat(coordinate.longitude, coordinate.latitude)
                }
                // A LineString needs at least two positions, so routes with fewer are dropped; a
                // trail with no remaining route has no line and cannot count as selected.
                if (points.size < 2) {
                    null
                } else {
                    // The "trail_id" key must stay the same as the one the selection filters below
                    // read.
                    Feature.fromGeometry(LineString.fromLngLats(points)).also { feature ->
                        feature.addStringProperty("trail_id", trail.id)
                    }
                }
            }
        }
    }
    // Other trails are only dimmed when the selected trail has a drawable line
    val hasSelectedTrail = remember(lineFeatures, selectedTrailId) {
        selectedTrailId != null && lineFeatures.any { feature ->
            feature.getStringProperty("trail_id") == selectedTrailId
        }
    }
    // When a selected trail has a line, every feature lands in exactly one of the selected or
    // dimmed lists and the unselected list is empty. Otherwise all features stay unselected and
    // the other two lists are empty.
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
    val unselectedLineFeatures = remember(lineFeatures, hasSelectedTrail) {
        if (hasSelectedTrail) emptyList() else lineFeatures
    }

    // All three collections are written on every change, empty ones included, so the features of a
    // previous selection are replaced.
    LaunchedEffect(unselectedLineFeatures, selectedLineFeatures, dimmedLineFeatures) {
        trailSource.e0(M9.b_2(FeatureCollection.fromFeatures(unselectedLineFeatures).toJson()))
        selectedTrailSource.e0(M9.b_2(FeatureCollection.fromFeatures(selectedLineFeatures).toJson()))
        dimmedTrailSource.e0(M9.b_2(FeatureCollection.fromFeatures(dimmedLineFeatures).toJson()))
    }

    val pointFeature = remember(activePoint) {
        activePoint?.let { Feature.fromGeometry(it) }
    }
    // A null activePoint writes an empty collection, which replaces the previous point.
    LaunchedEffect(pointFeature) {
        activePointSource.e0(
            M9.b_2(FeatureCollection.fromFeatures(listOfNotNull(pointFeature)).toJson())
        )
    }
    // Related sites come from the trail whose id matches the given id
    val relatedSites = remember(trails, selectedParkId) {
        // A null id, or no trail with that id, yields no related sites.
        selectedParkId?.let { parkId ->
            trails.firstOrNull { it.id == parkId }?.relatedSites.orEmpty()
        } ?: emptyList()
    }
    val relatedSiteFeatures = remember(relatedSites, iconResolver) {
        relatedSites.mapNotNull { site ->
            site.toRelatedSiteFeature(iconResolver)
        }
    }
    // These icons come from all sites, even those later dropped for a missing id or coordinate.
    // distinctBy keeps each imageId once when several sites share an icon.
    val relatedSiteIcons = remember(relatedSites, iconResolver) {
        relatedSites.mapNotNull { site ->
            site.relatedSiteIcon(iconResolver)
        }.distinctBy { icon -> icon.imageId }
    }

    LaunchedEffect(relatedSiteFeatures) {
        relatedSiteSource.e0(
            M9.b_2(FeatureCollection.fromFeatures(relatedSiteFeatures).toJson())
        )
    }

    o9.d_2.a(relatedSiteIcons) { mapView ->
        mapView.mapboxMap.getStyle { style ->
            context.addTrailImages(
                icons = relatedSiteIcons,
                badgeRenderer = badgeRenderer,
                style = style
            )
        }
    }

    val lineHaloLayer = remember { F9.j_2() }.apply {
        c(
            E9.a_2(
                Z9.a_2.b(
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("LineString")),
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("MultiLineString"))
                )
            )
        )
        g(x9.b_2(P0.z0_2.d(0xFF975F0C)))
        k(x9.e_2(6.0))
        f(F9.f_2.f)
        i(F9.h_2.f)
    }
    F9.i_2.a(
        trailSource,
        "trails_line_halo_layer",
        lineHaloLayer
    )
    val lineLayer = remember { F9.j_2() }.apply {
        c(
            E9.a_2(
                Z9.a_2.b(
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("LineString")),
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("MultiLineString"))
                )
            )
        )
        g(x9.b_2(P0.z0_2.d(0xFFFBB32D)))
        k(x9.e_2(3.0))
        f(F9.f_2.f)
        i(F9.h_2.f)
    }
    F9.i_2.a(
        trailSource,
        "trails_line_layer",
        lineLayer
    )

    val dimmedLineHaloLayer = remember { F9.j_2() }.apply {
        c(
            E9.a_2(
                Z9.a_2.b(
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("LineString")),
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("MultiLineString"))
                )
            )
        )
        g(x9.b_2(P0.z0_2.d(0xFF975F0C)))
        k(x9.e_2(5.0))
        j(x9.e_2(0.35))
        f(F9.f_2.f)
        i(F9.h_2.f)
    }
    F9.i_2.a(
        dimmedTrailSource,
        "trails_dimmed_line_halo_layer",
        dimmedLineHaloLayer
    )
    val dimmedLineLayer = remember { F9.j_2() }.apply {
        c(
            E9.a_2(
                Z9.a_2.b(
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("LineString")),
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("MultiLineString"))
                )
            )
        )
        g(x9.b_2(P0.z0_2.d(0xFFFBB32D)))
        k(x9.e_2(2.0))
        j(x9.e_2(0.2))
        f(F9.f_2.f)
        i(F9.h_2.f)
    }
    F9.i_2.a(
        dimmedTrailSource,
        "trails_dimmed_line_layer",
        dimmedLineLayer
    )

    val selectedLineHaloLayer = remember { F9.j_2() }.apply {
        c(
            E9.a_2(
                Z9.a_2.b(
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("LineString")),
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("MultiLineString"))
                )
            )
        )
        g(x9.b_2(P0.z0_2.d(0xFF975F0C)))
        k(x9.e_2(6.0))
        f(F9.f_2.f)
        i(F9.h_2.f)
    }
    F9.i_2.a(
        selectedTrailSource,
        "trails_selected_line_halo_layer",
        selectedLineHaloLayer
    )
    val selectedLineLayer = remember { F9.j_2() }.apply {
        c(
            E9.a_2(
                Z9.a_2.b(
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("LineString")),
                    Z9.a_2.d(Y9.a_2.a(), Y9.a_2.d("MultiLineString"))
                )
            )
        )
        g(x9.b_2(P0.z0_2.d(0xFFFBB32D)))
        k(x9.e_2(3.0))
        f(F9.f_2.f)
        i(F9.h_2.f)
    }
    F9.i_2.a(
        selectedTrailSource,
        "trails_selected_line_layer",
        selectedLineLayer
    )

    val relatedSiteIconLayer = remember { F9.p_2() }.apply {
        c(E9.a_2(Z9.a_2.i(TRAILS_RELATED_SITE_IMAGE_PROPERTY)))
        g(E9.c_2(Z9.a_2.f(TRAILS_RELATED_SITE_IMAGE_PROPERTY)))
        e(F9.a_2.i)
        d(x9.a_2(true))
        f(x9.a_2(true))
        q(x9.e_2(0.0))
        r(F9.r_2.e)
        h(x9.c_2(listOf(0.0, 0.0)))
    }
    F9.o_2.a(
        relatedSiteSource,
        "trails_related_point_icon_layer",
        relatedSiteIconLayer
    )

    val relatedSiteLayer = remember { F9.p_2() }.apply {
        c(E9.a_2(Z9.a_2.i(TRAILS_RELATED_SITE_NAME_PROPERTY)))
        v(E9.b_2(Z9.a_2.f(TRAILS_RELATED_SITE_NAME_PROPERTY)))
        t(F9.s_2.f)
        A(F9.t_2.f)
        C(x9.c_2(listOf(1.5, 0.0)))
        F(x9.e_2(12.0))
        B(x9.e_2(12.0))
        w(FontProvider.fontFor(context))
        u(x9.b_2(P0.z0_2.b(colors.placeColor)))
        x(x9.b_2(P0.x0_2.b.g()))
        y(x9.e_2(1.0))
        s(x9.a_2(false))
        z(x9.a_2(false))
        D(x9.a_2(true))
        q(x9.e_2(0.0))
        r(F9.r_2.e)
    }
    F9.o_2.a(
        relatedSiteSource,
        "trails_related_point_layer",
        relatedSiteLayer
    )

    val activePointLayer = remember { F9.p_2() }.apply {
        g(E9.c_2(TRAILS_ACTIVE_POINT_IMAGE_ID))
        e(F9.a_2.i)
        d(x9.a_2(true))
        f(x9.a_2(true))
        h(x9.c_2(listOf(0.0, 0.0)))
    }
    F9.o_2.a(
        activePointSource,
        "trails_active_point_layer",
        activePointLayer
    )
}

/**
 * runCatching catches any failure here, including the error from a missing drawable. Images added
 * before the failure remain in the style.
 */
private fun Context.addTrailImages(
    icons: List<TrailRelatedSystemIcon>,
    badgeRenderer: CircleBadgeRenderer,
    style: Style
) {
    runCatching {
        // The active-point image is added even when icons is empty, and only when the style does
        // not have it yet, so repeat calls do not render it again.
        if (style.getStyleImage(TRAILS_ACTIVE_POINT_IMAGE_ID) == null) {
            val activePointBitmap = getDrawableBitmap(
                context = this,
                drawableId = 2131231397,
                size = DimensionUtils.dpToPx(14, this)
            )
            style.addImage(TRAILS_ACTIVE_POINT_IMAGE_ID, activePointBitmap)
        }

        icons.forEach { icon ->
            if (style.getStyleImage(icon.imageId) == null) {
                val iconBitmap = badgeRenderer.renderBadge(icon.drawableRes)
                // A badge that renders to null is skipped, and the other icons are still added.
                if (iconBitmap != null) {
                    style.addImage(icon.imageId, iconBitmap)
                }
            }
        }
    }
}

/**
 * Returns null when the site has no coordinate or no id. The image and name properties are added
 * only when present, so a feature may carry neither.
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
        iconResolver.resolveIcon(icon)?.let { icon ->
            feature.addStringProperty(TRAILS_RELATED_SITE_IMAGE_PROPERTY, icon.imageId)
        }
        // Blank names are left off, so the property is absent rather than empty.
        name?.takeIf { it.isNotBlank() }?.let { feature.addStringProperty(TRAILS_RELATED_SITE_NAME_PROPERTY, it) }
    }
}

private fun TrailRelatedSiteResponse.relatedSiteIcon(
    iconResolver: TrailRelatedIconResolver
): TrailRelatedSystemIcon? = iconResolver.resolveIcon(icon)

/**
 * The bitmap is always size pixels high. Its width follows the drawable's aspect ratio.
 */
fun getDrawableBitmap(context: Context, drawableId: Int, size: Int): Bitmap {
    return drawableToBitmap(context, drawableId, size)
}

/**
 * Throws when the drawable cannot be loaded.
 */
private fun drawableToBitmap(context: Context, drawableId: Int, size: Int): Bitmap {
    val drawable = i.a_2.b(context, drawableId)
        ?: error("Drawable not found: $drawableId")
    // A non-positive intrinsic size falls back to size, so a drawable without one is drawn square
    // at size × size.
    val srcW = drawable.intrinsicWidth.takeIf { it > 0 } ?: size
    val srcH = drawable.intrinsicHeight.takeIf { it > 0 } ?: size
    // Scales the width so the drawable keeps its aspect ratio at the given height
    val width = (srcW * (size.toFloat() / srcH)).toInt().coerceAtLeast(1)
    val height = size

    // ARGB_8888 keeps an alpha channel, so transparent parts of the drawable stay transparent.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Features and layer expressions share these constants, so a rename reaches both sides.
 */
private const val TRAILS_RELATED_SITE_ID_PROPERTY = "trail_related_site_id"
private const val TRAILS_RELATED_SITE_IMAGE_PROPERTY = "trail_related_site_image_id"
private const val TRAILS_RELATED_SITE_NAME_PROPERTY = "trail_related_site_name"
private const val TRAILS_ACTIVE_POINT_IMAGE_ID = "trails_active_point_image"
