/*
 * Loads a park's GTFS feeds, either by downloading them or by reading copies already stored on
 * disk, and turns each feed into parsed and transformed GtfsData. get reads the park cache entry
 * and passes its expiry flag and stored flag to NetworkBoundFetch, which chooses between
 * loadGtfsFeeds (remote) and loadStaticFeeds (local). Every list of GtfsFeedFile that comes back
 * then goes through FeedListProcessor, which parses, stamps and transforms each file in order. The
 * park code is mapped through parkAliases to choose URLs and feed ids, but files are always saved
 * and read under the unmapped code.
 */
package app.factory

import android.net.Uri
import app.cache.policy.NetworkBoundFetch
import app.error.ScreenListener
import app.providers.GtfsParser
import app.transform.CompositeGtfsTransformer
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.data.entity.ParkCacheEntity
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource
import gov.fendabex.mobileapp.gtfs.data.repository.GftsRepository
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Optional

/*
   This class is the main GTFS repository. It coordinates remote feed fetches, local cache
   storage/lookup and GTFS feed selection for a park.

   It delegates remote fetching to the configured GTFS remote data source.
 */
internal class GtfsRepositoryImpl(
	private val remoteDataSource: FeedFetcher,
	private val localDataSource: FeedCache,
	private val parkCacheRepository: ParkCacheRepository,
	private val listingLocalDataSource: GtfsListingLocalDataSource,
	private val requestTracker: ScreenListener,
	private val gtfsParser: GtfsParser,
	private val gtfsProcessor: CompositeGtfsTransformer,
	private val configurationModeRepository: ConfigurationModeRepository,
	private val gtfsTransitConfigSource: GtfsTransitConfigSource,
) : GftsRepository {

	override fun get(parkCode: String): Observable<Optional<List<GtfsData>>> {
		// The cache result is read as a pair: second holds whether the cache has expired, and
		// first holds the ParkCacheEntity whose gftsStored flag is passed on.
		val observable = parkCacheRepository.getParkCache(parkCode).flatMapObservable { it ->
			val isCacheExpired = it.second as Boolean
			val gftsStored = (it.first as ParkCacheEntity).gftsStored

			NetworkBoundFetch.fetchCombined(
				concatRemote = isCacheExpired,
				mightShouldFetchRemote = gftsStored,
				remoteDataSource = { loadGtfsFeeds(parkCode) },
				localDataSource = { loadStaticFeeds(parkCode) },
				requestTracker = requestTracker,
				requestKey = ScreenListener.Screen.ParkGtfs(parkCode),
			).flatMapSingle(FeedListProcessor(this, parkCode))
		}
		return observable
	}
	private class ParkCodeMapper() {
		/**
		 * Codes without an alias come back unchanged, for example "goga" becomes "alca" while
		 * "yose" stays "yose".
		 */
		fun mapParkCode(parkCode: String): String {
			val alias = parkAliases[parkCode] ?: return parkCode

			return alias
		}
	}
	companion object {
		// Map static park codes to actual GTFS feed codes
		private val parkAliases = mapOf(
			"goga" to "alca",
			"bost" to "boha"
		)
		private val parkCodeMapper = ParkCodeMapper ()
	}

	private fun loadStaticFeeds(parkCode: String): Maybe<List<GtfsFeedFile>> {
		// The mapped code chooses the URLs and feed ids, but the disk lookup below still uses the
		// original parkCode, because downloads are saved under that code.
		val mappedCode = parkCodeMapper.mapParkCode(parkCode)
		val urls = gtfsTransitConfigSource
			.getStaticUrlsByParkCode()[mappedCode]
			.orEmpty()

		// concatMapMaybe keeps the files in URL order and drops any URL whose file is not on disk.
		return Observable.fromIterable(urls)
			.concatMapMaybe { url ->
				val fileName = Uri.parse(url)
					.lastPathSegment
					.orEmpty()
					.trim()

				val feedId = gtfsTransitConfigSource.getFeedId(
					parkCode = mappedCode,
					staticUrl = url,
				)

				localDataSource
					.getFeed(parkCode, fileName)
					.map(StaticFeedFileMapper(feedId))
			}
			.toList()
			.flatMapMaybe { files ->
				if (files.isEmpty()) {
					localDataSource.getFeeds(parkCode).map(FileListMapper)
				} else {
					Maybe.just(files)
				}
			}
	}
	private object FileListMapper : Function<Collection<File>, List<GtfsFeedFile>> {

		override fun apply(files: Collection<File>): List<GtfsFeedFile> {
			return files.map { GtfsFeedFile(it) }
		}
	}

	private class StaticFeedFileMapper(private val feedId: String?) : io.reactivex.rxjava3.functions.Function<File, GtfsFeedFile> {

		override fun apply(file: File): GtfsFeedFile =
			GtfsFeedFile(
				file = file,
				feedId = feedId,
			)
	}

	private class ParkUrlsSelector(private val parkCode: String) :io.reactivex.rxjava3.functions.Function<Map<String, List<String>>, List<String>> {

		/**
		 * An unknown park code gives an empty URL list, so nothing is downloaded and an empty list
		 * is emitted.
		 */
		override fun apply(urlsByParkCode: Map<String, List<String>>): List<String> = urlsByParkCode[parkCode].orEmpty()
	}

	private class UrlFeedDownloader(
		private val repository: GtfsRepositoryImpl,
		private val mappedCode:String,
		private val parkCode: String,
	) : Function<String, SingleSource<GtfsFeedFile>> {
		override fun apply(url: String): SingleSource<GtfsFeedFile> {
			val fileName = Uri.parse(url)
				.lastPathSegment
				.orEmpty()
				.trim()
			// The feed id is looked up with the mapped code, matching how the static URLs were
			// keyed.
			val feedId = repository.gtfsTransitConfigSource.getFeedId(
				parkCode = mappedCode,
				staticUrl = url,
			)
			return repository.remoteDataSource
				.fetchFeed(url)
				.flatMap(DownloadedFeedHandler(repository, parkCode, fileName, feedId))
				.subscribeOn(Schedulers.io())

		}
	}

	private fun loadGtfsFeeds(parkCode: String): Single<List<GtfsFeedFile>> {
		val mappedCode = parkCodeMapper.mapParkCode(parkCode)

		return listingLocalDataSource
			.loadTransitConfig()
			.map(ParkUrlsSelector(mappedCode))
			.flatMap { urls ->
				Observable.fromIterable(urls)
					.subscribeOn(Schedulers.io())
					.flatMapSingle(UrlFeedDownloader(this, mappedCode, parkCode))
					.toList()
			}
	}
	private class DownloadedFeedHandler(
		private val repository: GtfsRepositoryImpl,
		private val parkCode: String,
		private val fileName: String,
		private val feedId: String?,
	) : Function<ByteArray, SingleSource<GtfsFeedFile>> {
		override fun apply(response: ByteArray): SingleSource<GtfsFeedFile> {
			return repository.localDataSource
				.saveFeed(parkCode, fileName, response)
				.andThen(
					repository.parkCacheRepository.clearCache(
						parkCode,
						ParkCacheRepository.ParkCacheType.GTFS,
					),
				)
				.andThen(
					repository.localDataSource
						.getFeed(parkCode, fileName)
						.toSingle(),
				)
				.map(FeedFileWrapper(feedId))
		}
	}

	private class FeedFileWrapper(
		private val feedId: String?,
	) : Function<File, GtfsFeedFile> {
		override fun apply(file: File): GtfsFeedFile =
			GtfsFeedFile(
				file = file,
				feedId = feedId,
			)
	}
	private class FeedListProcessor(
		private val repository: GtfsRepositoryImpl,
		private val parkCode: String,
	) : Function<List<GtfsFeedFile>, SingleSource<Optional<List<GtfsData>>>> {

		override fun apply(feeds: List<GtfsFeedFile>): SingleSource<Optional<List<GtfsData>>> =
			Observable.fromIterable(feeds)
				.concatMapSingle(
					FeedFetchAndProcess(repository, parkCode)
				)
				.toList()
				.map(OptionalListMapper)
	}
	private class FeedFetchAndProcess(
		private val repository: GtfsRepositoryImpl,
		private val parkCode: String,
	) : Function<GtfsFeedFile, SingleSource<GtfsData>> {
		override fun apply(feed: GtfsFeedFile): SingleSource<GtfsData> {

			return repository.gtfsParser
				.parse(feed.file)
				.map(FeedIdStamper(feed))
				.map(GtfsProcessStep(repository, parkCode))
		}
	}
	private class FeedIdStamper(
		private val feed: GtfsFeedFile,
	) : Function<GtfsData, GtfsData> {

		override fun apply(gtfs: GtfsData): GtfsData {
			// A null feed id leaves whatever feedId the parser set. Otherwise a copy is made with
			// the configured id.
			val id = feed.feedId ?: return gtfs
			return gtfs.copy(feedId = id)
		}
	}
	private class GtfsProcessStep(
		private val repository: GtfsRepositoryImpl,
		private val parkCode: String,
	) : Function<GtfsData, GtfsData> {
		override fun apply(gtfs: GtfsData): GtfsData =
			repository.gtfsProcessor.transform(
				parkCode = parkCode,
				gtfs = gtfs,
			)
	}

	private object OptionalListMapper : Function<List<GtfsData>, Optional<List<GtfsData>>> {

		override fun apply(items: List<GtfsData>): Optional<List<GtfsData>> =
			Optional.ofNullable(items)
	}


	/**
	 * feedId is null for files found through the fallback directory listing.
	 */
	internal data class GtfsFeedFile(
		val file: File,
		val feedId: String? = null,
	)
}
