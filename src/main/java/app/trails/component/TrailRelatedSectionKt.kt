/*
 * Renders a related-trails section: a divided section with a fixed localized header, under which
 * the trails scroll horizontally as cards 16 dp apart. The composables nest section, row, item
 * builder and card, and each level passes the list and the caller's title down unchanged.
 */
package app.trails.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import trail.details.TrailDetails.RelatedTrail
import compose.bridge.AppSpacing
import app.ui.trails.LinkedTrailCard
import gov.fendabex.mobileapp.R

@Composable
fun TrailRelatedSection(
    related: List<RelatedTrail>,
    title: String?,
) {
    TrailSection(
        title = stringResource(R.string.related_trails),
        titleModifier = Modifier.Companion.padding(horizontal = AppSpacing.defaultSpacing),
        spacing = 12.dp,
    ) {
        // The title argument goes to every card, while the section header always uses the
        // related_trails string.
        RelatedTrailsContent(related, title)
    }
}

@Composable
private fun ColumnScope.RelatedTrailsContent(
    related: List<RelatedTrail>,
    title: String?,
) {
    LazyRow(
        modifier = Modifier.Companion.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        RelatedTrailsLazyRow(related, title, this)
    }
}

private fun RelatedTrailsLazyRow(
    related: List<RelatedTrail>,
    title: String?,
    scope: LazyListScope,
) {
    scope.items(
        count = related.size,
        key = { index -> related[index].id },
        contentType = { "trail-related-card" },
    ) { index ->
        RelatedTrailCard(related, index, title)
    }
}

@Composable
private fun LazyItemScope.RelatedTrailCard(
    related: List<RelatedTrail>,
    index: Int,
    title: String?,
) {
    val trail = related[index]
    LinkedTrailCard(
        trail.name,
        trail.subtitle,
        trail.imageUrl,
        title,
        trail.onClick,
    )
}
