/*
 * Renders a trail's details as one vertically scrolling lazy list built from a TrailDetails state.
 * The entry composable keeps a saveable, trail-keyed selected index that the info card writes to.
 * It turns that index into a map Point for the pin callback, and it wraps the list in a key so a
 * different trail or layout mode gets a fresh list. The list builder adds each section only when
 * it has content, each under its own stable key. Each item delegates to a thin wrapper around a
 * shared component, and the bottom padding depends on whether directions are available.
 */
package app.trails.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider as SectionDivider
import compose.bridge.AppColors
import compose.bridge.AppTextStyles as AppTypography
import compose.bridge.AppSpacing
import app.trails.component.TrailDescriptionSection as TrailDescription
import app.trails.component.TrailComponentHeight as TrailDirectionsButtonMinWidth
import app.trails.component.TrailActivitiesSection
import app.trails.component.TrailFeaturesSection
import app.trails.component.TrailKeyValueSection
import app.trails.component.TrailInfoPagerCard
import app.trails.component.TrailLinkedThingsToDoSection
import app.trails.component.trailMapSection as TrailMapSection
import app.trails.component.trailPolicyHighlights as TrailPolicyHighlights
import app.trails.component.TrailRelatedSection
import app.trails.component.TrailSurfaceSection
import app.places.list.PlaceAmenities
import app.places.list.PlaceGallery
import app.places.list.PlaceHeader
import app.weather.compose.WeatherList
import feedback2.FeedbackDialog
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import trail.details.TrailDetails
import app.resources2.Result
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import com.mapbox.geojson.Point

/**
 * Compact mode leaves out the header, the map and the feedback item, and it drops the top padding
 * of the main details block.
 */
@Composable
fun TrailDetailsScreenContent(
    state: TrailDetails,
    compact: Boolean,
    onDirectionsClick: () -> Unit = {},
    onInfoSwipeDiscoveryAnimationShown: () -> Unit = {},
    onPinClick: (Point?) -> Unit = {},
    showFeedback: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Info card state, reset when the trail changes
    val infoExpandedIndex = rememberSaveable(getTrailKey(state)) { mutableStateOf<Int?>(null) }

    // PINs: move the map pin to the selected elevation point, or clear it
    val selectedPoint = state.elevationProfile?.points
        ?.getOrNull(infoExpandedIndex.value ?: -1)
    // The effect restarts whenever the selected point or the callback changes, so the pin follows
    // the card's selection. With no selection the index becomes -1, getOrNull returns null and the
    // pin is cleared with null. With a 10-point profile, index 3 pins the fourth point, while
    // index 12 also clears it.
    LaunchedEffect(selectedPoint, onPinClick) {
        onPinClick(selectedPoint?.let { Point.fromLngLat(it.longitude, it.latitude) })
    }

    // Changing the trail key or the compact flag throws away this subtree, so the list starts
    // again from a fresh state instead of keeping the previous trail's position. Without a map
    // trail id, parkCode "abc", title "Ridge" and a null subtitle give the key "abc:Ridge",
    // because listOfNotNull drops the null.
    key(getTrailKey(state), compact) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(bottom = trailContentBottomPadding(state)),
        ) {
            // The builder is called again on each recomposition of the list content, so sections
            // appear or disappear as soon as the state changes.
            addTrailDetailsItems(
                compact = compact,
                state = state,
                showFeedback = showFeedback,
                onDirectionsClick = onDirectionsClick,
                onInfoSwipeDiscoveryAnimationShown = onInfoSwipeDiscoveryAnimationShown,
                infoExpandedIndex = infoExpandedIndex,
            )
        }
    }
}

/**
 * The order of the item calls is the on-screen order. Each item's key is unique and stable, so the
 * list can match items across changes in which sections are present. Each contentType equals its
 * key, so no two sections share reusable item slots.
 */
private fun LazyListScope.addTrailDetailsItems(
    compact: Boolean,
    state: TrailDetails,
    showFeedback: Boolean,
    onDirectionsClick: () -> Unit,
    onInfoSwipeDiscoveryAnimationShown: () -> Unit,
    infoExpandedIndex: MutableState<Int?>,
) {
    // The header is only shown in the full layout, presumably because the compact host draws its
    // own.
    if (!compact) {
        item(key = "trail-details-header", contentType = "trail-details-header") {
            trailHeaderItem(state)
        }
    }

    item(key = "trail-details-main", contentType = "trail-details-main") {
        trailMainDetailsItem(state, compact)
    }

    // The info card needs at least one of four sources. It is shown if any tab has data, and it is
    // skipped entirely when all are empty and there is no elevation profile.
    if (state.elevationProfile != null ||
        state.summary.items.isNotEmpty() ||
        state.details.items.isNotEmpty() ||
        state.surface.items.isNotEmpty()
    ) {
        item(key = "trail-info-card", contentType = "trail-info-card") {
            trailInfoCardItem(
                state = state,
                infoExpandedIndex = infoExpandedIndex,
                onInfoSwipeDiscoveryAnimationShown = onInfoSwipeDiscoveryAnimationShown,
            )
        }
    }

    // Policy highlights are added whenever the object is non-null, without checking its individual
    // flags.
    state.policyHighlights?.let { policyHighlights ->
        item(key = "trail-policy-highlights", contentType = "trail-policy-highlights") {
            policyHighlightsItem(policyHighlights)
        }
    }

    // A null description is skipped, and so is a blank one such as "  ", via isNotBlank.
    state.description
        ?.takeIf(String::isNotBlank)
        ?.let { description ->
            item(key = "trail-description", contentType = "trail-description") {
                descriptionItem(description, onDirectionsClick)
            }
        }

    if (state.linkedThingsToDo.isNotEmpty()) {
        item(key = "trail-linked-things-to-do", contentType = "trail-linked-things-to-do") {
            linkedThingsItem(state)
        }
    }

    state.surfaceDescription
        ?.takeIf(String::isNotBlank)
        ?.let { surfaceDescription ->
            item(key = "trail-surface-description", contentType = "trail-surface-description") {
                surfaceDescriptionItem(surfaceDescription)
            }
        }

    state.todayWeather?.let { weather ->
        item(key = "trail-today-weather", contentType = "trail-today-weather") {
            todayWeatherItem(weather)
        }
    }

    // Policies, traffic and rules share one rule: the section is skipped when it is null or when
    // its item list is empty.
    state.policies?.takeIf { it.items.isNotEmpty() }?.let { policies ->
        item(key = "trail-policies", contentType = "trail-policies") {
            policiesItem(policies)
        }
    }

    // The map section only appears in the full layout, and only when the state carries map data.
    if (!compact) {
        state.map?.let { trailMap ->
            item(key = "trail-map", contentType = "trail-map") {
                trailMapItem(trailMap)
            }
        }
    }

    if (state.activities.isNotEmpty()) {
        item(key = "trail-activities", contentType = "trail-activities") {
            activitiesItem(state)
        }
    }

    if (state.amenities.isNotEmpty()) {
        item(key = "trail-amenities", contentType = "trail-amenities") {
            amenitiesItem(state)
        }
    }

    if (state.features.isNotEmpty()) {
        item(key = "trail-features", contentType = "trail-features") {
            featuresItem(state)
        }
    }

    state.traffic?.takeIf { it.items.isNotEmpty() }?.let { traffic ->
        item(key = "trail-traffic", contentType = "trail-traffic") {
            trafficItem(traffic)
        }
    }

    state.rules?.takeIf { it.items.isNotEmpty() }?.let { rules ->
        item(key = "trail-rules", contentType = "trail-rules") {
            rulesItem(rules)
        }
    }

    // The gallery is added whenever the Result is non-null, whatever its loading or error state,
    // and PlaceGallery receives the Result itself.
    state.gallery?.let { gallery ->
        item(key = "trail-gallery", contentType = "trail-gallery") {
            galleryItem(gallery)
        }
    }

    if (state.relatedTrails.isNotEmpty()) {
        item(key = "trail-related", contentType = "trail-related") {
            relatedItem(state)
        }
    }

    // Feedback needs both the caller's flag and the full layout.
    if (showFeedback && !compact) {
        item(key = "trail-feedback", contentType = "trail-feedback") {
            feedbackItem(state)
        }
    }
}

@Composable
private fun LazyItemScope.trailHeaderItem(state: TrailDetails) {
    PlaceHeader(header = state.header)
}

@Composable
private fun LazyItemScope.trailMainDetailsItem(state: TrailDetails, compact: Boolean) {
    TrailMainDetails(state = state, compact = compact)
}

@Composable
private fun LazyItemScope.trailInfoCardItem(
    state: TrailDetails,
    infoExpandedIndex: MutableState<Int?>,
    onInfoSwipeDiscoveryAnimationShown: () -> Unit,
) {
    val elevationProfile = state.elevationProfile
    // The card reads the shared index and writes changes back into it. That write changes
    // selectedPoint in the screen composable and so triggers the pin effect.
    TrailInfoPagerCard(
        summary = state.summary,
        details = state.details,
        surface = state.surface,
        elevationProfile = elevationProfile,
        selectedPointDistanceMeters = infoExpandedIndex.value,
        onSelectedPointDistanceChange = { index ->
            if (index != null && infoExpandedIndex.value == null) {
                // The caller's callback only fires when the selection goes from none to some
                // index. For example, null to 2 calls it, 2 to 5 does not, 5 to null does not, and
                // null to 1 calls it again.
                onInfoSwipeDiscoveryAnimationShown()
            }
            infoExpandedIndex.value = index
        },
        showInfoSwipeDiscoveryAnimation = state.showInfoSwipeDiscoveryAnimation,
        onInfoSwipeDiscoveryAnimationShown = state.onInfoSwipeDiscoveryAnimationShown,
    )
}

@Composable
private fun LazyItemScope.policyHighlightsItem(
    policyHighlights: TrailDetails.PolicyHighlights,
) {
    TrailPolicyHighlights(
        petsAllowed = policyHighlights.petsAllowed,
        reservationRequired = policyHighlights.reservationRequired,
    )
}

@Composable
private fun LazyItemScope.descriptionItem(
    description: String,
    onDirectionsClick: () -> Unit,
) {
    TrailDescription(
        description = description,
        expandAndRun = onDirectionsClick,
    )
}

@Composable
private fun LazyItemScope.linkedThingsItem(state: TrailDetails) {
    TrailLinkedThingsToDoSection(items = state.linkedThingsToDo)
}

@Composable
private fun LazyItemScope.surfaceDescriptionItem(surfaceDescription: String) {
    TrailSurfaceSection(surfaceDescription = surfaceDescription)
}

@Composable
private fun LazyItemScope.todayWeatherItem(weather: Weather) {
    // The single day's weather is wrapped in a one-element list, with fixed padding of 38dp above
    // and 12dp below.
    WeatherList(
        modifier = Modifier.padding(top = 38.dp, bottom = 12.dp),
        weather = listOf(weather), composer = currentComposer, changed = 0, defaults = 0,
    )
}

@Composable
private fun LazyItemScope.policiesItem(policies: TrailDetails.Section) {
    // All three key-value sections (policies, traffic, rules) start expanded, since
    // defaultCollapsed is false in each.
    TrailKeyValueSection(
        section = policies,
        defaultCollapsed = false,
    )
}

@Composable
private fun LazyItemScope.trailMapItem(trailMap: TrailDetails.TrailMap) {
    // The divider sits inside the map item, so it appears and disappears together with the map.
    SectionDivider()
    TrailMapSection(trailMap, null)
}

@Composable
private fun LazyItemScope.activitiesItem(state: TrailDetails) {
    TrailActivitiesSection(
        items = state.activities,
    )
}

@Composable
private fun LazyItemScope.amenitiesItem(state: TrailDetails) {
    PlaceAmenities(amenities = state.amenities)
}

@Composable
private fun LazyItemScope.featuresItem(state: TrailDetails) {
    TrailFeaturesSection(
        items = state.features,
    )
}

@Composable
private fun LazyItemScope.trafficItem(traffic: TrailDetails.Section) {
    TrailKeyValueSection(
        section = traffic,
        defaultCollapsed = false,
    )
}

@Composable
private fun LazyItemScope.rulesItem(rules: TrailDetails.Section) {
    TrailKeyValueSection(
        section = rules,
        defaultCollapsed = false,
    )
}

@Composable
private fun LazyItemScope.galleryItem(gallery: Result<Place.Gallery?>) {
    PlaceGallery(
        data = gallery,
    )
}

@Composable
private fun LazyItemScope.relatedItem(state: TrailDetails) {
    // The related section is titled with the header's park code, not with a string resource.
    TrailRelatedSection(
        related = state.relatedTrails,
        title = state.header.parkCode,
    )
}

@Composable
private fun LazyItemScope.feedbackItem(state: TrailDetails) {
    // The dialog entry fills the list's width and identifies the page by park name.
    FeedbackDialog(
        modifier = Modifier.fillParentMaxWidth(),
        title = stringResource(R.string.trail_details_screen_content_title),
        page = state.parkName,
    )
}

@Composable
private fun TrailMainDetails(
    state: TrailDetails,
    compact :Boolean,
) {
    // The top padding is 0dp in compact mode and 16dp otherwise, and the bottom padding is always
    // 20dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = if (compact) 0.dp else 16.dp, bottom = 20.dp),
    ) {
        // A null or blank activity label falls back to a string resource, so the label line is
        // never empty.
        val name = state.activityLabel
            ?.takeIf { it.isNotBlank() }
            ?: stringResource(R.string.trail_details_screen_content_string_resource)

        val subTitle = state.subtitle
            ?.takeIf { it.isNotBlank() }

        // Label line: name, optionally followed by " • " and the subtitle
        val labelText = buildAnnotatedString {
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                append(name)
            }
            // The separator and subtitle are only added for a non-blank subtitle. For example,
            // "Hiking" with subtitle "Loop" reads "Hiking • Loop".
            if (subTitle != null) {
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append(" \u2022 ")
                }
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                    append(subTitle)
                }
            }
        }

        // Every span sets its own color, and span colors take precedence over this color
        // parameter. The line is limited to one row, so a long subtitle is cut off with an
        // ellipsis.
        Text(
            text = labelText,
            color = AppColors.secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.labelMedium,
        )
        Spacer(Modifier.height(16.dp))
        // The title has no line limit, so a long title wraps onto more lines.
        Text(
            text = state.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.headlineSmall,
        )
    }
}

// Prefer the trail id; otherwise build a key from park code, title and subtitle
private fun getTrailKey(state: TrailDetails): String =
    state.map?.trail?.id
        ?: listOfNotNull(state.header.parkCode, state.title, state.subtitle).joinToString(":")

/**
 * This function is composable because it reads the navigation bar insets from composition.
 */
@Composable
private fun trailContentBottomPadding(
    state: TrailDetails,
): Dp {
    return if (state.hasDirections) {
        // With directions, the padding lets the last item scroll clear of the component height
        // plus the navigation bar inset plus 8dp. For instance, a 24dp inset adds 24dp on top of
        // that height plus 8dp.
        TrailDirectionsButtonMinWidth + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 8.dp
    } else {
        // Without directions, there is a fixed 32dp bottom margin that ignores the system bar
        // inset.
        32.dp
    }
}
