/*
 * Keeps park data and each park's zipped archive in step with a remote source, and answers lookups
 * from the local stores. A refresh reads the cached park list and, when it is stale or forced,
 * fetches a new list. It then downloads every park's archive in parallel, unzips it and parses its
 * CSV files into exhibit, room and room-exhibit entities. Those entities are written through the
 * DAOs before the list itself is saved. Sync times are kept per key in the local data source (the
 * parks key or a park code): markSynced writes them and isStale compares them against one hour.
 * The public overrides mostly read back what the refresh stored.
 */
package gov.fendabex.mobileapp.data.repository.parks

import android.content.Context
import com.fasterxml.jackson.dataformat.csv.CsvMapper
import com.fasterxml.jackson.dataformat.csv.CsvParser
import com.fasterxml.jackson.dataformat.csv.CsvSchema
import app.data.dao.AlertDao
import app.data.dao.EventDao
import app.data.dao.IemRoomsDao
import app.data.dao.ParksDao
import app.syreto.mapping.toExhibit
import app.syreto.mapping.toRoom
import app.syreto.mapping.toRoomExhibit
import app.park2.IemLinkSearchResult
import app.park2.IemPark
import app.park2.IemParkShortcut
import app.park2.IemRoomExhibit
import app.park2.IemRooms
import app.park2.ParkDataSource2 as ParkDataSource
import gov.fendabex.mobileapp.data.entity.IemExhibitEntity
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity
import gov.fendabex.mobileapp.data.response.iem.IemArchive
import gov.fendabex.mobileapp.data.response.iem.IemArchiveResponse
import gov.fendabex.mobileapp.data.response.iem.IemExhibitData
import gov.fendabex.mobileapp.data.response.iem.IemParksResponse
import gov.fendabex.mobileapp.data.response.iem.IemRoomData
import gov.fendabex.mobileapp.data.response.iem.IemRoomExhibitData
import gov.fendabex.mobileapp.data.response.iem.LinkType
import gov.fendabex.mobileapp.data.source.IemLocalDataSource
import gov.fendabex.mobileapp.data.source.IemParksRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import mapping.toIemExhibitEntity
import mapping.toIemRoomEntity
import mapping.toIemRoomExhibitEntity
import java.io.CharConversionException
import java.io.File
import java.io.PushbackInputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Optional
import java.util.TimeZone

/**
 * Implements ParkDataSource, which is ParkDataSource2 under an import alias; exhibitsDao holds
 * exhibit entities and roomExhibitsDao holds room-exhibit rows, whatever their type names.
 */
class IemParkRepository(
    private val context: Context,
    private val localDataSource: IemLocalDataSource,
    private val remoteDataSource: IemParksRepository,
    private val parksDao: ParksDao,
    private val exhibitsDao: AlertDao,
    private val roomExhibitsDao: EventDao,
    private val roomsDao: IemRoomsDao
): ParkDataSource {

    companion object {
        /**
         * Key for the park list's last sync time; each archive uses its park code as its key
         * instead.
         */
        private const val CACHE_PARKS_KEY = "parks"

        /** UTF-8 BOM bytes. */
        private val UTF8_BOM = byteArrayOf(
            0xEF.toByte(),
            0xBB.toByte(),
            0xBF.toByte(),
        )
    }

    /**
     * Rows with more values than the header has columns have the extra trailing values dropped
     * instead of failing the read.
     */
    private val jsonMapper = CsvMapper()
        .enable(CsvParser.Feature.IGNORE_TRAILING_UNMAPPABLE)
        // jackson-module-kotlin (KotlinModule) is not on the class path yet; the records name every
        // constructor parameter with @JsonProperty, which Jackson takes as their creator.

    private fun loadParks(forceRefresh: Boolean): Single<List<String>> =
        localDataSource.getParks()
            .flatMap { response ->
                val (parkCodes, lastModified) = if (response is IemParksResponse.Available)
                    // A cached Available list gives its park codes, in their stored case, and its
                    // lastModified for a conditional fetch; with no cached list the fetch runs
                    // without one and the fallback list is empty.
                    response.data.map { it.parkCode } to response.lastModified
                else
                    emptyList<String>() to null
                // Both callers in this class pass true, so for them the remote fetch always runs.
                if (isStale(CACHE_PARKS_KEY) || forceRefresh) {
                    remoteDataSource.fetchParks(lastModified)
                        .flatMap { freshResponse ->
                            if (!forceRefresh && freshResponse !is IemParksResponse.Available)
                                // Without a forced refresh, a response that is not Available keeps
                                // the cached codes and leaves the timestamp untouched, so the next
                                // call tries again.
                                return@flatMap Single.just(parkCodes)
                            if (freshResponse is IemParksResponse.Available) {
                                // Only a new list counts as a sync; a forced call that got no list
                                // does not reset the hour.
                                markSynced(CACHE_PARKS_KEY)
                            }
                            // A forced refresh with no new list falls back to the cached list so
                            // archives are still checked; with neither, the empty fallback is
                            // returned.
                            val data = if (freshResponse is IemParksResponse.Available) {
                                freshResponse
                            } else response as? IemParksResponse.Available ?: return@flatMap Single.just(parkCodes)
                            // Shadows the outer parkCodes; lowercase codes are used for archive
                            // downloads, while the result below keeps the list's own case.
                            val parkCodes = data.data.map { it.parkCode.lowercase() }
                            (if (parkCodes.isEmpty()) Single.just(emptyList<IemArchive>()) else Single.zip(fetchArchives(parkCodes)) {
                                // The zipper receives untyped values; this recovers the Optionals
                                // and drops the empty ones left by failed or unchanged archives.
                                it.filterIsInstance<Optional<IemArchive>>()
                                    .mapNotNull { it.orElse(null) }
                            }).doOnSuccess {
                                // Archives are stored before the list is saved, so the saved list
                                // comes after all its archives are written.
                                it.forEach {
                                    saveArchive(it)
                                }
                            }.map { data.data.map { it.parkCode } }
                                .doOnSuccess { localDataSource.saveParks(data) }
                        }
                } else Single.just(parkCodes)
            }

    private fun saveArchive(archive: IemArchive) {
        exhibitsDao.insertAll(archive.exhibits)
        roomsDao.insertRooms(archive.rooms)
        // Old room-exhibit rows for these rooms are deleted before the new ones go in, so links
        // missing from the new archive do not remain.
        roomExhibitsDao.deleteByRoomIds(archive.parkCode, archive.rooms.map{ room -> room.roomId })
        roomExhibitsDao.insertAll(archive.roomExhibits)
        // Recording the archive as Processed keeps its lastModified for the next conditional
        // download and its description for getPark.
        localDataSource.saveArchive(IemArchiveResponse.Processed(
            archive.parkCode,
            archive.lastModified,
            archive.exhibitsDescription
        ))
    }

    private fun markSynced(key: String) {
        // isStale measures age from this stored time.
        localDataSource.setRequestedTimestamp(key, System.currentTimeMillis())
    }

    private inline fun <reified InputType> readRecords(file: File): List<InputType> {
        // Columns are mapped by the header row's names, not by position.
        val type = jsonMapper.readerFor(InputType::class.java)
        val reader = type.with(CsvSchema.emptySchema().withHeader())
        return try {
            reader.readValues<InputType>(file).use { it.readAll().toList() }
        } catch (e: Exception) {
            // Files that are not valid UTF-8 are read again as windows-1252
            if (e.isCausedBy<CharConversionException>())
                // The byte order mark is skipped so its bytes do not become part of the first
                // header name under this charset.
                openWithoutBom(file).reader(Charset.forName("windows-1252"))
                    .use { reader.readValues<InputType>(it).readAll().toList() }
            else
                throw e
        }
    }

    private fun extractToCache(cacheName: String, file: File): File {
        // Deleting first removes files from an earlier extraction, so the walk below sees only
        // this archive.
        val destination = File(context.externalCacheDir, cacheName)
        destination.deleteRecursively()
        net.lingala.zip4j.ZipFile(file).extractAll(destination.absolutePath)
        return destination
    }

    private fun fetchArchive(parkCode: String): Single<Optional<IemArchive>> =
        localDataSource.getArchive(parkCode)
            .flatMap { response ->
                if (response is IemArchiveResponse.Processed && !isStale(parkCode)) {
                    // A processed archive synced within the last hour needs no download; passed on
                    // as it is, it maps to the empty result, so nothing is saved.
                    return@flatMap Single.just(response)
                }
                // A processed but stale archive passes its lastModified so the download can be
                // conditional; with no processed archive it is null.
                val lastModified = if (response is IemArchiveResponse.Processed) {
                    response.lastModified
                } else null

                remoteDataSource.downloadArchive(parkCode, lastModified)
            }.map { response ->
                if (response is IemArchiveResponse.Available && response.lastModified != null) {
                    var enabledExhibits: Set<String> = setOf()
                    var exhibits: List<IemExhibitEntity> = listOf()
                    var roomExhibits: List<IemRoomExhibitEntity> = listOf()
                    var rooms: List<IemRoomEntity> = listOf()
                    var exhibitsDescription: String? = null
                    // The archive is unzipped into a folder named after the park code.
                    val extracted = extractToCache(parkCode, response.file)
                    // DETAILS is read first: the ROOMS records need its enabledExhibits.
                    extracted.walk().sortedBy { !it.matchesName("DETAILS") }.forEach { f ->
                        when {
                            // Names match by a case-insensitive prefix, so both exhibits.csv and
                            // Exhibits_2.csv count as EXHIBITS files.
                            f.matchesName("EXHIBITS") -> {
                                val exhibitRecords = readRecords<IemExhibitData>(f)
                                // The record with id "0" carries the park-wide description rather
                                // than an exhibit; if there are several, the last one wins.
                                exhibits = exhibitRecords
                                    .onEach { if (it.id == "0") exhibitsDescription = it.description }
                                    .filter { it.id != "0"  }
                                    .mapNotNull {
                                        it.toIemExhibitEntity(parkCode)
                                    }
                            }
                            f.matchesName("DETAILS") -> {
                                // Only rooms with more than one DETAILS record are kept, and those
                                // room ids become enabledExhibits.
                                roomExhibits = readRecords<IemRoomExhibitData>(f).mapNotNull {
                                    it.toIemRoomExhibitEntity(parkCode)
                                }.groupBy { it.roomId }
                                .filter { it.value.size > 1 }
                                .also { enabledExhibits = it.keys }
                                .values.flatten()
                            }
                            f.matchesName("ROOMS") -> {
                                rooms = readRecords<IemRoomData>(f)
                                    .mapNotNull {
                                        // Each room is flagged by whether it was in
                                        // enabledExhibits, which is only filled if a DETAILS file
                                        // exists.
                                        it.toIemRoomEntity(parkCode, enabledExhibits.contains(it.roomId))
                                    }
                            }
                        }
                        // Each walked entry is deleted once handled, whether or not its name
                        // matched.
                        f.delete()
                    }
                    response.file.delete()
                    // The park's timestamp is set only after a full parse, so a failed parse is
                    // retried on the next call.
                    markSynced(parkCode)
                    Optional.of(
                        IemArchive(
                            parkCode,
                            exhibitsDescription,
                            response.lastModified,
                            exhibits,
                            rooms,
                            roomExhibits,
                        )
                    )
                } else {
                    Optional.empty()
                }
            }

    private fun fetchArchives(parks: List<String>): List<Single<Optional<IemArchive>>> {
        // Each download runs on the io scheduler, so the zip in loadParks runs them in parallel; a
        // failure becomes empty instead of failing the whole zip.
        return parks.map { fetchArchive(it)
            .onErrorReturnItem(Optional.empty())
            .subscribeOn(Schedulers.io())
        }
    }

    private fun findLink(id: String, type: LinkType): Maybe<IemLinkSearchResult> =
        localDataSource.getParks().concatMapMaybe { response ->
            if (response is IemParksResponse.Available) {
                for (res in response.data) {
                    val link = res.links.firstOrNull { it.linkType == type && it.id == id }
                    if (link != null) {
                        return@concatMapMaybe Maybe.just(IemLinkSearchResult(res.parkCode.lowercase(), link))
                    }
                }
            }
            Maybe.empty()
        }

    private inline fun <reified T : Throwable> Throwable.isCausedBy(): Boolean =
        generateSequence(this) { it.cause }.any { it is T }

    /** Opens [file], skipping a leading UTF-8 byte order mark if there is one. */
    private fun openWithoutBom(file: File): PushbackInputStream {
        val stream = PushbackInputStream(file.inputStream(), UTF8_BOM.size)
        val buffer = ByteArray(UTF8_BOM.size)
        // A short read can return fewer bytes than the mark even when one is present; those bytes
        // are pushed back as ordinary data.
        val read = stream.read(buffer)
        // An empty file returns -1, so nothing is pushed back.
        if (read > 0) {
            // A file starting "id," does not match, so those three bytes are pushed back and
            // reading starts at 'i'.
            if (read != UTF8_BOM.size || !buffer.contentEquals(UTF8_BOM)) {
                stream.unread(buffer, 0, read)
            }
        }
        return stream
    }

    /** True when the last request for [which] is more than an hour old. */
    private fun isStale(which: String): Boolean =
        3600000L < System.currentTimeMillis() - localDataSource.getRequestedTimestamp(which)

    /**
     * valueOf throws for any other string, so only these three names are valid arguments to
     * matchesName.
     */
    private enum class IemFileKind { EXHIBITS, DETAILS, ROOMS }

    private fun File.matchesName(type: String): Boolean {
        return name.startsWith(IemFileKind.valueOf(type).name, ignoreCase = true)
    }

    /**
     * A forced refresh, then names from parksDao for the lowercased codes, because the list keeps
     * codes in the response's case.
     */
    override fun loadParks(): Single<List<IemParkShortcut>> = loadParks(true)
        .flatMap { parks ->

            parksDao
                .findByParkCodes(parks.map { it.lowercase() })
                .map { it.map { IemParkShortcut(it.code, it.name) } }
        }

    /**
     * Visitor-center ids and place ids are searched under separate link types, so the same id
     * under the other type does not match.
     */
    override fun findParkDetail(visitorCenterId: String): Maybe<IemLinkSearchResult> {
        return findLink(visitorCenterId, LinkType.VISITOR_CENTER)
    }

    override fun findParkSummary(placeId: String): Maybe<IemLinkSearchResult> {
        return findLink(placeId, LinkType.PLACE)
    }

    override fun saveParkVisit(parkCode: String, exhibitId: String): Single<IemRooms> {
        // The park's archive is refreshed only if stale; fetch errors are ignored so the rooms
        // already stored are still returned.
        return fetchArchive(parkCode)
            .onErrorReturnItem(Optional.empty())
            .doOnSuccess {
                if (it.isPresent) {
                    val arch = it.get()
                    saveArchive(arch)
                }
            }
            .flatMap { archive ->
                Single.zip(
                    roomsDao.getRoomsByParkAndExhibit(parkCode, exhibitId),
                    exhibitsDao
                        .observeByParkCodeAndId(parkCode, exhibitId)
                        .map { Optional.of(it) }
                        .defaultIfEmpty(Optional.empty()),
                ) { rooms, exhibit ->
                    IemRooms(
                        rooms.map { it.toRoom() },
                        exhibit.orElse(null)?.description,
                        exhibit.orElse(null)?.title,
                    )
                }
            }
    }

    override fun clearCache(): Completable {
        // Seeding runs as soon as clearCache is called, before anything subscribes.
        localDataSource.seedFromAssets()
        // When the list is fresh the filter completes at once; a stale list is fetched and saved,
        // but no sync time is written and no archives are downloaded.
        return localDataSource.getParks()
            .filter { isStale(CACHE_PARKS_KEY) }
            .flatMapSingle {
                remoteDataSource.fetchParks(
                    if (it is IemParksResponse.Available)
                        it.lastModified
                    else null
                ).doOnSuccess {
                    if (it is IemParksResponse.Available) {
                        localDataSource.saveParks(it)
                    }
                } }
            .ignoreElement()
    }

    override fun updateParkRating(parkCode: String, roomId: String): Single<List<IemRoomExhibit>> {
        // Only reads the stored room-exhibit rows for this park and room; nothing is written.
        return roomExhibitsDao.getByParkAndRoom(parkCode, roomId)
            .map { it.map { it.toRoomExhibit() } }
    }

    override fun clearFavorites(): Completable {
        // Runs a forced refresh and discards the list; it completes once archives and the list are
        // saved.
        return loadParks(true)
            .ignoreElement()
    }

    override fun getPark(parkCode: String): Single<IemPark> {
        // Needs a Processed archive; any other state, or a lastModified that does not parse, makes
        // the Single fail.
        return Single.zip(
            exhibitsDao.observeByParkCode(parkCode),
            localDataSource.getArchive(parkCode)
        ) { exhibits, iar -> when (iar) {
           is IemArchiveResponse.Processed -> IemPark(
                    iar.exhibitsDescription,
                    SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("GMT") }
                        .parse(iar.lastModified)?.time ?: throw IllegalArgumentException("Last-Modified must not be nullable"),
                    exhibits.map { it.toExhibit() }
           )
           else -> throw IllegalArgumentException("Error getting IEM exhibits")
       } }
    }
}
