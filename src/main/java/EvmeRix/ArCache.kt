/*
 * Caches a park's augmented-reality content for offline use and then marks the park's AR image
 * assets as stored in the DAO. It clears the AR repository's cache for the park, loads the site
 * data again, prefetches every image URL it holds, then runs each SCENE site through
 * arSceneRepository and each WILDLIFE site through wildLifeRepository. Each stage starts only
 * after the previous one completes. When no data loads, the chain goes straight to the stored
 * mark.
 */
package EvmeRix

import android.content.Context
import app.ar.sites.SiteListener
import app.ar.sites.SiteObserver
import app.ar.sites.SiteStore
import app.data.dao.ParksOfflineStorageDao
import kotlin.jvm.optionals.getOrNull as unwrapOrNull
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

class ArCache(
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val context: Context,
    private val arSceneRepository: SiteObserver,
    private val wildLifeRepository: SiteListener,
    private val arRepository: SiteStore
) : OfflineCacheTask {

    /**
     * Rx mapping function that wraps each loaded value in a present Optional; RxJava never passes
     * null here, so Optional.of never sees null.
     */
    private object OptionalWrapper : Function<Any, Optional<Any>> {
        override fun apply(it: Any): Optional<Any> = Optional.of(it)
    }

    // Emits the loaded value wrapped, or an empty Optional when nothing was loaded.
    private fun Maybe<out Any>.toOptionalSingle(): Single<Optional<Any>> {
        return map(OptionalWrapper)
            .defaultIfEmpty(Optional.ofNullable(null))
    }

    /**
     * clearCache must complete before loadSite runs, so the data comes from a fresh load rather
     * than the old cache.
     */
    override fun cacheForPark(parkCode: String): Completable {
        return arRepository.clearCache(parkCode)
            .andThen(arRepository.loadSite(parkCode))
            .subscribeOn(Schedulers.io())
            .toOptionalSingle()
            .flatMapCompletable { result: Optional<*> ->
                val arData = result.unwrapOrNull() as ArParkData?
                if (arData != null) {
                    // Order is the park cover, then for each site its cover, its instruction image
                    // and every marker anchor image; cover and instruction URLs are added only
                    // when non-null.
                    val imageUrls = mutableListOf<String>().apply {
                        arData.cover?.let { add(it.url) }
                        arData.sites.forEach { site ->
                            site.cover?.let { it.url?.let { add(it) } }
                            site.instructions?.image?.let { it.url?.let { add(it) } }
                            site.poi?.markers?.forEach { marker ->
                                marker.anchors.forEach { anchor ->
                                    add(anchor.image.url)
                                }
                            }
                        }
                    }
                    // A prefetch error stops the chain, so no site is processed and the park is
                    // not marked.
                    var completable = ImageLoader(context).prefetchImages(parkCode, imageUrls).subscribeOn(Schedulers.io())
                    // The SCENE sites run at the same time through merge; each counts as done only
                    // when its stream completes, and lastOrError fails it if the stream ends
                    // empty. With no SCENE sites, merge of an empty list completes at once.
                    completable = completable
                        .andThen(Completable.merge(
                            arData.sites.filter { it.arType == ArType.SCENE }.map {
                                arSceneRepository.observeSite(parkCode, it, false)
                                    .lastOrError()
                                    .ignoreElement()
                            }))
                    // The WILDLIFE sites start only after all SCENE sites have finished.
                    completable = completable
                        .andThen(Completable.merge(
                            arData.sites.filter { it.arType == ArType.WILDLIFE }.map {
                                wildLifeRepository.onSiteChanged(parkCode, it, false)
                                    .lastOrError()
                                    .ignoreElement()
                            }))
                    completable
                } else {
                    // An empty Optional means loadSite produced nothing; completing here still
                    // lets the stored mark run.
                    Completable.complete()
                }
            }
            .andThen(
                parksOfflineStorageDao
                    .markArImageAssetsStored(parkCode)
                    .subscribeOn(Schedulers.io())
            )
    }
}
