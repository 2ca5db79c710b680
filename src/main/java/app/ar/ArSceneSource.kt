/*
 * Supplies AR scene content for one site as an Observable of OfflineDataState results. In low-data
 * mode it reads only the local scene store, using a file name taken from the site URL. Otherwise
 * it hands the local repository and the HTTP downloader to OfflineDataState.fetch, with a remote
 * preference that comes from the caller or from the configuration flag.
 */
package app.ar

import android.webkit.URLUtil
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.park.data.response.ar.Site
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.network2.ConnectivityMonitor
import app.offline2.OfflineDataState
import app.offline2.OfflineDataState.Result
import app.park.cache.HttpDownloader
import app.ar2.ArSceneRepository
import app.ar.sites.SiteObserver

class ArSceneSource(
    private val arLocalFetcher: ArSceneRepository,
    private val arRemoteFetcher: HttpDownloader,
    private val configurationModeRepository: ConfigurationModeRepository
) : SiteObserver {

    override fun observeSite(
        parkCode: String,
        site: Site,
        preferRemote: Boolean?
    ): Observable<Result> {
        // An explicit preferRemote wins. When it is null, remote is preferred unless the
        // configuration flag is set, so null with the flag off gives true.
        val effectiveRemote = preferRemote ?: !configurationModeRepository.hasFlag()
        if (ConnectivityMonitor.isLowDataModeEnabled()) {
            // The lookup id is the file name URLUtil guesses from the site URL. A missing local
            // record is emitted as a single Error result rather than as an Observable error, so
            // subscribers receive it through onNext.
            val id = URLUtil.guessFileName(site.url, null, null)
            return arLocalFetcher.findRecord(parkCode, id)
                .map(SceneResultMapper.instance)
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
     * Wraps found scene data as Result.Success; the shared instance can be reused because it holds
     * no state.
     */
    private class SceneResultMapper : Function<ArSceneData, Result> {
        override fun apply(it: ArSceneData): Result {
            return Result.Success(it)
        }

        companion object {
            @JvmField
            val instance = SceneResultMapper()
        }
    }
}
