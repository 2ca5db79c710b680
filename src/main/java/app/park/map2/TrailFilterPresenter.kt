/*
 * Holds trail filter selections and one editable filter sheet, and folds them into each
 * DalvoBexState passed through reduce. Callers pick a key with setPendingKey or openSheet, change
 * its draft with toggleValue, then call commitDraft to store the draft as that key's committed
 * selections. reduce filters the cached search results by the committed selections, marks matching
 * pins, rebuilds chips and the sheet model, and opens a pending sheet if its key is available.
 * Results, selections, the open sheet and the pending key persist between calls and are wiped by
 * resetState, by setResults, or while the trails listing is hidden.
 */
package app.park.map2

import app.map4.MapPinSelector as MapPinsActivator
import app.dalvobex.DalvoBexState
import app.trails.TrailsScreenModel
import app.ui.chips.FilterChipModel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import park.trails.filter.TrailFilter
import text.TextUtils2 as TextUtils

internal class TrailFilterPresenter(
    private val mapPinsActivator: MapPinsActivator,
    private val onFilterChipPressed: (TrailsScreenModel.FilterKey) -> Unit,
    private val onSheetClose: () -> Unit,
    private val onSheetOptionToggle: (String) -> Unit,
    private val onSheetApply: () -> Unit,
) {
    /**
     * The sheet being edited; its draft values reach selectionsByKey only through commitDraft.
     */
    data class ActiveSheet(
        val key: TrailsScreenModel.FilterKey,
        val draftSelectedValues: Set<String>,
    )

    private var activeSheet: ActiveSheet? = null
    /**
     * Key whose sheet should open on the next reduce if that key is then available.
     */
    private var pendingKey: TrailsScreenModel.FilterKey? = null
    /**
     * Search results cached across reduce calls; once non-empty, later results from state are
     * ignored until resetState or setResults.
     */
    private var results: List<DalvoBexState.Search.Result> = emptyList()
    /**
     * Committed selections; a key with no values is removed rather than stored empty, so an empty
     * map means no filter is active.
     */
    private var selectionsByKey: Map<TrailsScreenModel.FilterKey, Set<String>> = emptyMap()

    val activeKey: TrailsScreenModel.FilterKey?
        get() = activeSheet?.key

    fun setPendingKey(filterKey: TrailsScreenModel.FilterKey?) {
        pendingKey = filterKey
    }

    /**
     * The draft starts from the key's committed values, so dropping the sheet with
     * clearActiveSheet leaves selections untouched.
     */
    fun openSheet(filterKey: TrailsScreenModel.FilterKey) {
        activeSheet = ActiveSheet(
            key = filterKey,
            draftSelectedValues = selectionsByKey[filterKey]
                .orEmpty()
                .mapNotNull { TextUtils.normalize(it) }
                .toSet(),
        )
    }

    fun clearActiveSheet() {
        activeSheet = null
    }

    fun toggleValue(value: String) {
        // A value that normalizes to null is ignored, and so is any toggle while no sheet is open.
        val normalizedValue = TextUtils.normalize(value) ?: return
        val current = activeSheet ?: return
        val next = current.draftSelectedValues.toMutableSet()
        // add returns false when the value is already present, so one call both adds and removes:
        // toggling the same value twice restores the draft.
        if (!next.add(normalizedValue)) {
            next.remove(normalizedValue)
        }
        activeSheet = current.copy(draftSelectedValues = next.mapNotNull { TextUtils.normalize(it) }.toSet())
    }

    fun commitDraft() {
        val current = activeSheet ?: return
        val normalizedValues = current.draftSelectedValues
            .mapNotNull { TextUtils.normalize(it) }
            .toSet()
        // Removing the key first and re-adding only a non-empty set keeps empty sets out of the
        // map; committing an empty draft clears that key's filter.
        val nextSelections = selectionsByKey.toMutableMap()
        nextSelections.remove(current.key)
        if (normalizedValues.isNotEmpty()) {
            nextSelections[current.key] = normalizedValues
        }
        selectionsByKey = nextSelections.toMap()
        activeSheet = null
    }

    /**
     * preservePendingKey lets reduce clear state while the listing is hidden, yet still open the
     * requested sheet once the listing shows.
     */
    fun resetState(preservePendingKey: Boolean) {
        results = emptyList()
        selectionsByKey = emptyMap()
        activeSheet = null
        if (!preservePendingKey) {
            pendingKey = null
        }
    }

    fun reduce(state: DalvoBexState): DalvoBexState {
        // While the trails listing is hidden, all filter state is dropped and trailsFilters goes
        // back to its default; if it already equals the default, the same state instance is
        // returned.
        if (!isFilterStateReady(state)) {
            resetState(preservePendingKey = true)
            return if (state.trailsFilters == DalvoBexState.TrailsFilters()) {
                state
            } else {
                state.copy(trailsFilters = DalvoBexState.TrailsFilters())
            }
        }

        val searchResults = state.search.results.orEmpty()
        // Keeping the first non-empty list means filtering starts from the unfiltered results, not
        // from the filtered list this method wrote into state.search on an earlier pass.
        results = cacheResults(searchResults)

        val searchTrailIds = results
            .asSequence()
            .mapNotNull(::trailIdOf)
            .toSet()
        // Only trails whose id appears among the cached results are filtered, so chips, counts and
        // visible ids describe the search rather than every trail.
        val searchTrails = state.trails.filter { it.id in searchTrailIds }
        val visibleSearchRecords = TrailFilter.filteredTrailIds(
            trails = searchTrails,
            selections = selectionsByKey,
        )

        // A result with no trail id, or with an id outside the filtered set, is dropped.
        val filteredResults = results.filter { result ->
            trailIdOf(result)?.let { it in visibleSearchRecords } == true
        }
        val updatedPins = mapPinsActivator.markSelectedPins(
            existedPins = state.mapState.pins,
            resolved = filteredResults.mapNotNull { it.point },
        )
        // Reselects the pin at the same point, trying the selected place first and then the
        // previously selected pin; the result is null if neither point is among the updated pins.
        val restoredActivePin = state.selectedPlace?.let { active ->
            updatedPins.firstOrNull { it.point == active.point }
        } ?: state.mapState.selectedPin?.let { active ->
            updatedPins.firstOrNull { it.point == active.point }
        }

        val availableKeys = TrailFilter.availableKeys(
            trails = searchTrails,
            selections = selectionsByKey,
            true,
        )

        // Runs before buildSheet so that a pending sheet appears in this same pass.
        openPendingSheet(availableKeys)

        val updatedSearch = state.search.copy(
            showTrailsListing = true,
            results = filteredResults,
            searchResultsShown = true,
        )
        val updatedMapState = state.mapState.copy(
            pins = updatedPins,
            searchResultMode = true,
            selectedPin = restoredActivePin,
        )

        val chips = buildFilterChips(
            availableKeys = availableKeys,
            selectionsByKey = selectionsByKey,
        )

        val sheet = buildSheet(
            trails = searchTrails,
            availableKeys = availableKeys,
            selectionsByKey = selectionsByKey,
        )

        // visibleTrailIds is null when nothing is selected, which tells "no filter" apart from a
        // filter that matches no trails (an empty set).
        return state.copy(
            mapState = updatedMapState,
            search = updatedSearch,
            trailsFilters = DalvoBexState.TrailsFilters(
                chips = chips,
                activeSheet = sheet,
                visibleTrailIds = if (selectionsByKey.isEmpty()) null else visibleSearchRecords.filterNotNull().toSet(),
            ),
        )
    }

    private fun buildSheet(
        trails: List<TrailDataResponse>,
        availableKeys: List<TrailsScreenModel.FilterKey>,
        selectionsByKey: Map<TrailsScreenModel.FilterKey, Set<String>>,
    ): DalvoBexState.TrailsFilters.Sheet? {
        val current = activeSheet ?: return null
        // A sheet stays open for an unavailable key only while that key still has committed
        // values.
        if (current.key !in availableKeys && selectionsByKey[current.key].orEmpty().isEmpty()) {
            clearActiveSheet()
            return null
        }

        val selectedValues = current.draftSelectedValues
        val options = TrailFilter.countOptions(
            trails = trails,
            key = current.key,
            selections = selectionsByKey,
            ignoreSelection = true,
        )
        // Values come in the order of options.keys, then draft values that are no longer offered
        // are appended; the linked set keeps that order and drops duplicates, so a selected value
        // never vanishes from the list.
        val orderedValues = linkedSetOf<String>().apply {
            addAll(options.keys)
            addAll(selectedValues)
        }.toList()
        // Example: option keys [Easy, Hard] with draft {Loop, Hard} give orderedValues [Easy,
        // Hard, Loop] and normalizedSelected {Hard, Loop}.
        val normalizedSelected = orderedValues
            .filterTo(linkedSetOf(), selectedValues::contains)
        // Writes the normalized values back into activeSheet's draft as a side effect of building
        // the sheet.
        normalizedSelected.sanitizeDraftValues()

        // Puts the draft in place of this key's committed values, so resultCount shows what
        // applying would yield; an empty draft previews the key unfiltered.
        val previewSelections = selectionsByKey.toMutableMap().apply {
            remove(current.key)
            if (normalizedSelected.isNotEmpty()) {
                put(current.key, normalizedSelected)
            }
        }.toMap()
        val previewRecordIds = TrailFilter.filteredTrailIds(
            trails = trails,
            selections = previewSelections,
        )

        // Options absent from the counts, such as draft-only values, show a match count of 0.
        return DalvoBexState.TrailsFilters.Sheet(
            key = current.key,
            options = orderedValues.map { value ->
                DalvoBexState.TrailsFilters.Sheet.Option(
                    value = value,
                    matchCount = options[value] ?: 0,
                    selected = value in normalizedSelected,
                )
            },
            resultCount = previewRecordIds.size,
            onCloseClick = onSheetClose,
            onOptionToggle = { onSheetOptionToggle(it.value) },
            onApplyClick = onSheetApply,
        )
    }

    private fun buildFilterChips(
        availableKeys: List<TrailsScreenModel.FilterKey>,
        selectionsByKey: Map<TrailsScreenModel.FilterKey, Set<String>>,
    ): List<FilterChipModel> {
        // Builds one chip per available key. The first selected value becomes the title, and a
        // count appears only for two or more values: {Easy, Hard} shows Easy with count 2, while
        // {Easy} shows Easy with no count.
        return availableKeys.map { key ->
            val selectedValues = selectionsByKey[key].orEmpty().toList()
            val selectedCount = selectedValues.size
            FilterChipModel(
                id = "trail_filter_${key.name.lowercase()}",
                titleRes = key.titleRes,
                customTitle = selectedValues.firstOrNull(),
                count = selectedCount.takeIf { it > 1 },
                selected = selectedCount > 0,
                iconRes = R.drawable.chevron_down_small,
                onClick = { onFilterChipPressed(key) },
            )
        }
    }

    /**
     * pendingKey is cleared on every call, so a key that is unavailable, or that arrives while a
     * sheet is open, is discarded rather than retried.
     */
    private fun takePendingKey(availableKeys: List<TrailsScreenModel.FilterKey>): TrailsScreenModel.FilterKey? {
        val key = pendingKey ?: return null
        pendingKey = null
        return if (activeSheet == null && key in availableKeys) {
            key
        } else {
            null
        }
    }

    private fun openPendingSheet(availableKeys: List<TrailsScreenModel.FilterKey>) {
        val pending = takePendingKey(availableKeys) ?: return
        activeSheet = ActiveSheet(
            key = pending,
            draftSelectedValues = selectionsByKey[pending]
                .orEmpty()
                .mapNotNull { TextUtils.normalize(it) }
                .toSet(),
        )
    }

    private fun cacheResults(nextResults: List<DalvoBexState.Search.Result>): List<DalvoBexState.Search.Result> {
        // ifEmpty returns the cached list whenever it is non-empty; nextResults only fill an empty
        // cache.
        return results.ifEmpty { nextResults }
    }

    private fun trailIdOf(result: DalvoBexState.Search.Result) = result.searchResult.id

    private fun isFilterStateReady(state: DalvoBexState): Boolean {
        // Filtering applies only while the listing is shown; reduce itself sets this flag to true
        // in its output.
        return state.search.showTrailsListing
    }

    /**
     * The receiver set becomes the new draft after normalization; nothing happens when no sheet is
     * open.
     */
    private fun Set<String>.sanitizeDraftValues() {
        val current = activeSheet ?: return
        activeSheet = current.copy(
            draftSelectedValues = mapNotNull { TextUtils.normalize(it) }.toSet(),
        )
    }

    /**
     * Replaces the cache directly, bypassing the keep-first rule of cacheResults, and drops
     * committed selections and the open sheet; pendingKey is kept.
     */
    fun setResults(newResults: List<DalvoBexState.Search.Result>) {
        results = newResults
        selectionsByKey = emptyMap()
        activeSheet = null
    }
}
