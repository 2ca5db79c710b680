/*
 * Assembles AR park data from three local caches and refreshes two of them from the network.
 * loadSite reads the WIP, per-park and production caches in parallel. It filters each source's
 * sites and resolves their URLs, then merges the sources so that earlier ones win. clearAll
 * fetches WIP and production data together and writes each successful result, with its
 * last-modified value, back to the matching local store. Per-text boolean flags live in
 * AppPreferences under a key built from the text and the id.
 */
package app.ar

import app.accessibility.AccessibilityUtils
import android.content.Context
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArFileCache
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArLocalDataSource
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArRemoteDataSource
import gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArWipDataSource
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import gov.fendabex.mobileapp.park.data.response.ar.Site
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import app.loadstate.LoadState
import app.network2.ConnectivityMonitor
import app.prefs.AppPreferences
import app.providers2.StringResources
import app.ar.sites.SiteStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Implements SiteStore over four AR data sources, preferences and string resources, plus a Context
 * that is used only for the screen-reader check.
 */
class ArContentRepository(
    private val arInstructionsDataSource: AppPreferences,
    private val arLocalDataSource: ArLocalDataSource,
    private val arWipLocalDataSource: ArWipDataSource,
    private val arRemoteDataSource: ArRemoteDataSource,
    private val arPerParkDataSource: ArFileCache,
    private val configurationModeRepository: ConfigurationModeRepository,
    private val stringsRepository: StringResources,
    private val context: Context
) : SiteStore {

    override fun clearCache(parkCode: String): Completable =
        arPerParkDataSource.refreshCache(parkCode)

    override fun clearAll(): Completable {
        // In low-data mode nothing is fetched and the call completes at once.
        if (ConnectivityMonitor.isLowDataModeEnabled()) return Completable.complete()
        // Both fetches run in parallel on io, and lastOrError keeps only each stream's final
        // state. An error or an empty stream from either one fails the whole zip before anything
        // is saved. Each fetch passes the stored last-modified value of its own store: WIP goes
        // with FetchParams(true) and production with FetchParams(false).
        return Single.zip(
            arRemoteDataSource
                .fetchParkData(ArRemoteDataSource.FetchParams(true), arWipLocalDataSource.getLastModified(""))
                .subscribeOn(Schedulers.io())
                .lastOrError(),
            arRemoteDataSource
                .fetchParkData(ArRemoteDataSource.FetchParams(false), arLocalDataSource.getLastModified(""))
                .subscribeOn(Schedulers.io())
                .lastOrError(),
            PairCombiner.getInstance()
        ).flatMapCompletable { (wip, prod) ->
            val prodCompletable = when (prod) {
                is LoadState.Available -> arLocalDataSource
                    .saveAsync("", prod)
                    .andThen(Completable.fromAction { arLocalDataSource.setLastModified("", prod.lastModified) })

                is LoadState.Error -> Completable.error(
                    IllegalStateException("Error fetching data: ${prod.message}")
                )

                is LoadState.Loading, is LoadState.Idle -> Completable.complete()
            }

            // A WIP fetch error is swallowed here, unlike a production error, so a WIP failure
            // never fails this Completable.
            val wipCompletable = when (wip) {
                is LoadState.Available -> arWipLocalDataSource
                    .saveData("", wip)
                    .andThen(Completable.fromAction { arWipLocalDataSource.setLastModified("", wip.lastModified) })

                is LoadState.Error -> Completable.complete()
                is LoadState.Loading, is LoadState.Idle -> Completable.complete()
            }

            // Production is written first. Because of andThen, a failed production save skips the
            // WIP save, and each last-modified value is recorded only after its save completes.
            prodCompletable.andThen(wipCompletable)
        }.subscribeOn(Schedulers.io())
    }

    override fun isValid(text: String, id: String?): Boolean {
        // Flags are keyed per text and id through buildFlagKey, so a value stored by saveSite with
        // the same pair is what this reads back.
        val key = buildFlagKey(text, id)
        return arInstructionsDataSource.getBoolean(key)
    }

    override fun saveSite(text: String, id: String?, value: Boolean) {
        val key = buildFlagKey(text, id)
        arInstructionsDataSource.putBoolean(key, value)
    }

    override fun loadSite(parkCode: String): Maybe<ArParkData> {
        // Each source goes through toOptionalMaybe, so an empty or failing cache becomes
        // Optional.empty rather than making Maybe.zip complete empty or fail.
        val wipObservable = arWipLocalDataSource.loadPark(parkCode)
            .subscribeOn(Schedulers.io())
            .toOptionalMaybe()

        val groupObservable = arPerParkDataSource
            .getCachedParkData(parkCode)
            .toOptionalMaybe()

        val prodObservable = arLocalDataSource.getCachedData(parkCode)
            .subscribeOn(Schedulers.io())
            .toOptionalMaybe()

        // Sources in priority order (WIP, per-park, production), each with the base URL for its assets
        return Maybe.zip(wipObservable, groupObservable, prodObservable) { wip: Optional<ArParkData>, perPark: Optional<ArParkData>, prod: Optional<ArParkData> ->
            listOf(
                Pair(wip.getOrNull(), stringsRepository.getString(R.string.ver_wip)),
                Pair(perPark.getOrNull(), stringsRepository.formatWithArgs(R.string.ver_per_park, parkCode.lowercase())),
                Pair(prod.getOrNull(), stringsRepository.getString(R.string.ver_prod))
            )
        }.flatMap { sources: List<Pair<ArParkData?, String>> ->
            val validParks = sources.mapNotNull { (data, sourceNote) ->
                data
                    ?.copy(sites = resolveSiteUrls(excludeDraftSites(data.sites), sourceNote))
                    ?.takeIf { it.sites.isNotEmpty() }
            }

            // The first surviving source, in WIP, per-park, production order, supplies every field
            // except cover and sites. If all three sources are missing or have no sites left, the
            // result is empty.
            val merged = validParks.firstOrNull()
                ?: return@flatMap Maybe.empty<ArParkData>()

            // distinctBy keeps the first site for each name, so a WIP site overrides a per-park or
            // production site that has the same name.
            val mergedSites = validParks
                .flatMap { it.sites }
                .distinctBy { it.name }

            // Cover comes from the highest-priority source that has one, which need not be the
            // source that supplied merged.
            val orderedCover = validParks.firstNotNullOfOrNull { it.cover }

            // keepSceneSites runs after the empty-sites check, so with a screen reader active the
            // result can still carry an empty site list.
            Maybe.just(
                merged.copy(
                    cover = orderedCover,
                    sites = mergedSites
                ).keepSceneSites()
            )
        }
    }

    /**
     * Turns a Maybe that emits, completes empty or errors into one that always emits exactly one
     * Optional, which lets Maybe.zip combine all three sources.
     */
    private fun Maybe<ArParkData>.toOptionalMaybe(): Maybe<Optional<ArParkData>> {
        return this
            .map { Optional.of(it) }
            .switchIfEmpty(Maybe.just(Optional.empty())) // convert empty to Optional.empty()
            .onErrorReturnItem(Optional.empty()) // for error safety
    }

    /**
     * With the configuration flag set, drafts are kept. Otherwise only sites whose draft is
     * exactly true are dropped, so a null draft counts as published.
     */
    private fun excludeDraftSites(list: List<Site>): List<Site> =
        when {
            configurationModeRepository.hasFlag() -> list
            else                           -> list.filter { it.draft != true }
        }

    private fun ArParkData.keepSceneSites(): ArParkData {
        // Non-SCENE sites are removed only while a screen reader is active; otherwise the data is
        // returned unchanged.
        if (!AccessibilityUtils.isScreenReaderActive(context))
            return this
        return this.copy(
            sites = sites.filter { it.arType == ArType.SCENE }
        )
    }

    private fun buildFlagKey(parkCode: String, id: String?): String {
        // Kotlin string concatenation renders a null id as null, so text abc with a null id gives
        // the key abc-null.
        return parkCode + "-" + id
    }

    private fun resolveSiteUrls(list: List<Site>, sourceNote: String): List<Site> {
        // sourceNote is a resource string. When it parses as an HTTP or HTTPS URL it becomes the
        // base for relative asset paths; otherwise every URL is kept raw.
        val baseUrl = sourceNote.toHttpUrlOrNull()
        return list.map { site ->
            val rawUrl = site.content?.dataPackage?.android?.url.orEmpty().trim()
            val finalUrl = baseUrl?.resolve(rawUrl)?.toString() ?: rawUrl
            site.copy(url = finalUrl)
        }
    }

    /**
     * A stateless combiner that pairs the WIP and production states in that order, so clearAll can
     * destructure them. One shared instance is reused.
     */
    private class PairCombiner : BiFunction<LoadState, LoadState, Pair<LoadState, LoadState>> {
        override fun apply(
            wip: LoadState,
            prod: LoadState
        ): Pair<LoadState, LoadState> {
            return Pair(wip, prod)
        }

        companion object {
            private val INSTANCE = PairCombiner()
            fun getInstance(): PairCombiner {
                return INSTANCE
            }
        }
    }
}
