/*
 * Provides wildlife AR content for one site as an Observable of OfflineDataState results. In
 * low-data mode only WildlifeDataStore is consulted, keyed by park code and a file name guessed
 * from the site URL. Otherwise OfflineDataState.fetch receives the local store, the HTTP
 * downloader, download parameters for the site and the effective remote preference.
 */
package app.ar

import android.webkit.URLUtil
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.park.data.response.ar.Site
import gov.fendabex.mobileapp.park.data.response.ar.WildlifeData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.network2.ConnectivityMonitor
import app.offline2.OfflineDataState
import app.offline2.OfflineDataState.Result
import app.park.cache.HttpDownloader
import app.ar.sites.SiteListener
import app.ar.wildlife.WildlifeDataStore

class WildlifeSource(
    private val arLocalFetcher: WildlifeDataStore,
    private val arRemoteFetcher: HttpDownloader,
    private val configurationModeRepository: ConfigurationModeRepository
) : SiteListener {
    override fun onSiteChanged(
        parkCode: String,
        site: Site,
        preferRemote: Boolean?
    ): Observable<Result> {
        // A null preferRemote falls back to the inverse of the configuration flag, so with the
        // flag set and no explicit choice, effectiveRemote is false.
        val effectiveRemote = preferRemote ?: !configurationModeRepository.hasFlag()
        if (ConnectivityMonitor.isLowDataModeEnabled()) {
            // The record id is only the file name part of site.url. When no local record matches,
            // one Error result is emitted as an item rather than as a stream error.
            val id = URLUtil.guessFileName(site.url, null, null)
            return arLocalFetcher.findRecord(parkCode, id)
                .map(WildlifeResultMapper.INSTANCE)
                .defaultIfEmpty(
                    Result.Error(IllegalStateException("AR content is unavailable in low-data mode"))
                )
                .toObservable()
        }
        return OfflineDataState.fetch(
            arRemoteFetcher,
            arLocalFetcher,
            HttpDownloader.DownloadParams(parkCode, site),
            effectiveRemote
        )
    }

    /**
     * A stateless adapter from WildlifeData to Result.Success, kept as one shared INSTANCE.
     */
    private class WildlifeResultMapper : Function<WildlifeData, Result> {
        override fun apply(it: WildlifeData): Result {
            return Result.Success(it)
        }

        companion object {
            val INSTANCE: WildlifeResultMapper = WildlifeResultMapper()
        }
    }
}
