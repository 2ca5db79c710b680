/*
 * Models trail summary content as either a list of info rows or a top row with an optional
 * elevation profile and further rows. Both report whether anything is present and give a flattened
 * row list.
 */
package app.trails.component

import trail.details.TrailDetails.ElevationProfile

private sealed interface TrailSummary {
    val hasContent: Boolean
    val flattenRows: List<TrailInfoRow>

    data class Metrics(val rows: List<TrailInfoRow>) : TrailSummary {
        override val hasContent: Boolean get() = rows.any { it.hasContent }
        override val flattenRows: List<TrailInfoRow> get() = rows.flatMap { it.toList() }
    }

    data class Summary(
        val topRow: TrailInfoRow,
        val elevationProfile: ElevationProfile?,
        val rows: List<TrailInfoRow>
    ) : TrailSummary {
        /**
         * An elevation profile alone counts as content, even when every row is empty.
         */
        override val hasContent: Boolean
            get() = topRow.hasContent || elevationProfile != null || rows.any { it.hasContent }
        override val flattenRows: List<TrailInfoRow>
            get() = (listOf(topRow) + rows).flatMap { it.toList() }
    }
}
