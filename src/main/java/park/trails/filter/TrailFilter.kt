/*
 * Filters trail responses by facet selections, counts the options of each facet, and decides which
 * facets are worth offering. Every public call cleans the selections first, dropping blank values
 * and keys left with no values, so an empty selection means no filtering at all. filterTrails
 * keeps a trail only if, for every active facet, at least one of its values from valuesFor is
 * selected. Lengths are bucketed into range labels whose unit comes from the resolver at each
 * call. countOptions and availableKeys both run filterTrails first and then read facet values from
 * the trails that remain.
 */
package park.trails.filter

import app.format3.MeasurementSystemResolver
import app.trails.TrailsScreenModel.FilterKey
import app.trails.mapper.TrailFormatter
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import text.TextUtils2.nullIfBlank

object TrailFilter {
    /**
     * isMetric() is asked on each call rather than stored here, so labels and ordering follow
     * whatever it returns at that moment.
     */
    private val metricPreference = MeasurementSystemResolver()

    /**
     * availableKeys returns facets in this order.
     */
    private val filterKeys = listOf(
        FilterKey.DIFFICULTY,
        FilterKey.LENGTH,
        FilterKey.ACTIVITY,
        FilterKey.TYPE,
        FilterKey.DURATION,
        FilterKey.FEATURE,
        FilterKey.ACCESSIBILITY
    )

    fun filteredTrailIds(
        trails: List<TrailDataResponse>,
        selections: Map<FilterKey, Set<String>>
    ): Set<String?> {
        // Trails with a null id collapse into one null entry, and duplicate ids collapse too.
        return filterTrails(trails, selections).asSequence().map(TrailDataResponse::id).toSet()
    }

    fun filterTrails(
        trails: List<TrailDataResponse>,
        selections: Map<FilterKey, Set<String>>
    ): List<TrailDataResponse> {
        val activeSelections = cleanSelections(selections)
        if (activeSelections.isEmpty()) {
            // The same list instance is returned unfiltered.
            return trails
        }
        // Example: with {DIFFICULTY: {Easy}, ACTIVITY: {Hiking, Biking}}, a trail is kept when its
        // difficulty is Easy and its activities include Hiking or Biking. A trail with no values
        // for a selected facet is dropped.
        return trails.filter { trail ->
            activeSelections.all { (key, values) ->
                valuesFor(key, trail).any { it in values }
            }
        }
    }

    fun countOptions(
        trails: List<TrailDataResponse>,
        key: FilterKey,
        selections: Map<FilterKey, Set<String>>,
        ignoreSelection: Boolean
    ): Map<String, Int> {
        val activeSelections = cleanSelections(selections)
        // Dropping this facet's own selection lets each of its options be counted against the
        // other facets alone.
        val filterSelections = if (ignoreSelection) {
            activeSelections.filterKeys { it != key }
        } else {
            activeSelections
        }
        val filtered = filterTrails(trails, filterSelections)
        val counts = mutableMapOf<String, Int>()
        for (trail in filtered) {
            val values = valuesFor(key, trail)
            for (value in values) {
                // Each distinct value of a trail adds one, so for multi-valued facets the counts
                // can add up to more than the number of trails.
                counts[value] = counts.getOrElse(value) { 0 } + 1
            }
        }
        val sortedKeys = sortByKey(key, counts.keys.toList())
        // associateWith keeps insertion order, so the map iterates in the sorted option order.
        return sortedKeys.associateWith { counts.getValue(it) }
    }

    fun availableKeys(
        trails: List<TrailDataResponse>,
        selections: Map<FilterKey, Set<String>>,
        requireMultipleValues: Boolean = true
    ): List<FilterKey> {
        val activeSelections = cleanSelections(selections)
        val filtered = filterTrails(trails, activeSelections)
        return filterKeys.filter { key ->
            val selected = activeSelections[key].orEmpty()
            if (selected.isNotEmpty()) {
                // A facet with a selection is always offered, even if it no longer varies.
                return@filter true
            }
            hasVariedValues(key, filtered)
        }
    }

    private fun hasVariedValues(key: FilterKey, trails: List<TrailDataResponse>): Boolean {
        if (trails.isEmpty()) {
            return false
        }
        // Comparing sets ignores value order: two trails with ["Easy"] give one distinct set, so
        // the result is false, while ["Easy"] and an empty set give two, so the result is true.
        val valueSets = trails.map { valuesFor(key, it).toSet() }
        if (valueSets.all { it.isEmpty() }) {
            return false
        }
        return valueSets.distinct().size > 1
    }

    private fun valuesFor(key: FilterKey, trail: TrailDataResponse): List<String> {
        val info = trail.trailInfo
        return when (key) {
            FilterKey.DIFFICULTY -> listOf(info?.difficulty)
            FilterKey.LENGTH -> listOf(lengthRangeLabel(trail))
            FilterKey.ACTIVITY -> info?.activities.orEmpty()
            FilterKey.DURATION -> listOf(formatHikeDuration(trail))
            FilterKey.TYPE -> listOf(info?.routeType)
            FilterKey.FEATURE -> info?.features.orEmpty()
            FilterKey.ACCESSIBILITY -> {
                val accessibility = info?.accessibility.orEmpty().toMutableList()
                if (info?.mobilityFriendly == true) {
                    accessibility.add("Mobility Friendly")
                }
                accessibility
            }
        }.filterNotNull().mapNotNull { value -> value.nullIfBlank() }.distinct()
    }

    private fun sortByKey(key: FilterKey, options: List<String>): List<String> {
        return when (key) {
            FilterKey.LENGTH -> {
                val ordered = lengthRanges(metricPreference.isMetric()).map { it.label }
                val order = ordered.withIndex().associate { it.value to it.index }
                // Labels missing from the current unit's list rank last; sortedWith is stable, so
                // ties keep their count-insertion order.
                options.sortedWith(OptionOrderComparator(order))
            }
            else -> options.sorted()
        }
    }

    private fun cleanSelections(
        selections: Map<FilterKey, Set<String>>
    ): Map<FilterKey, Set<String>> {
        val cleaned = mutableMapOf<FilterKey, Set<String>>()
        for ((key, values) in selections) {
            // Example: {" ", "Easy"} becomes {"Easy"}, and {" "} removes the key entirely.
            val cleanedValues = values.mapNotNull { value -> value.nullIfBlank() }.toSet()
            if (cleanedValues.isNotEmpty()) {
                cleaned[key] = cleanedValues
            }
        }
        return cleaned
    }

    private fun formatHikeDuration(trail: TrailDataResponse): String? {
        val hikeTime = trail.trailInfo?.hikeTime
        return TrailFormatter.formatHikeTime(hikeTime)
    }

    private fun lengthRangeLabel(trail: TrailDataResponse): String? {
        val length = trail.trailInfo?.length ?: return null
        // An unrecognised unit gives null, so the trail has no length value.
        val meters = toMeters(length, trail.trailInfo?.lengthUnit) ?: return null
        val metric = metricPreference.isMetric()
        val valueInUnit = if (metric) meters / 1000.0 else meters / 1609.344
        val ranges = lengthRanges(metric)
        // Thresholds are exclusive upper bounds: 4 km in imperial is 4000 / 1609.344 ≈ 2.49 mi,
        // which falls under 3.0 and gets "1–3 mi"; exactly 2.0 km lands in "2–5 km".
        return ranges.firstOrNull { valueInUnit < it.threshold }?.label
    }

    private fun lengthRanges(metric: Boolean): List<LengthRange> {
        return if (metric) {
            listOf(
                LengthRange(2.0, "< 2 km"),
                LengthRange(5.0, "2–5 km"),
                LengthRange(10.0, "5–10 km"),
                LengthRange(15.0, "10–15 km"),
                LengthRange(Double.POSITIVE_INFINITY, "> 15 km")
            )
        } else {
            listOf(
                LengthRange(1.0, "< 1 mi"),
                LengthRange(3.0, "1–3 mi"),
                LengthRange(6.0, "3–6 mi"),
                LengthRange(10.0, "6–10 mi"),
                LengthRange(Double.POSITIVE_INFINITY, "> 10 mi")
            )
        }
    }

    private fun toMeters(value: Double, unit: String?): Double? {
        val normalized = unit?.trim().orEmpty()
        return when {
            with(TrailFormatter) { normalized.isMileUnit() } -> value * 1609.344
            with(TrailFormatter) { normalized.isKilometerUnit() } -> value * 1000.0
            with(TrailFormatter) { normalized.isMeterUnit() } -> value
            // Feet are divided by the number of feet in one metre.
            with(TrailFormatter) { normalized.isFeetUnit() } -> value / 3.2808398950131235
            with(TrailFormatter) { normalized.isYardUnit() } -> value * 0.9144
            else -> null
        }
    }

    private data class LengthRange(
        val threshold: Double,
        val label: String
    )

    private class OptionOrderComparator(
        private val order: Map<String, Int>
    ) : Comparator<String> {
        /**
         * Two labels with no known rank both map to Int.MAX_VALUE and compare equal.
         */
        override fun compare(o1: String, o2: String): Int {
            val rank1 = order.getOrElse(o1) { Int.MAX_VALUE }
            val rank2 = order.getOrElse(o2) { Int.MAX_VALUE }
            return compareValues(rank1, rank2)
        }
    }
}
