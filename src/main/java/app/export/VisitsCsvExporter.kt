/*
 * Exports stored media, media-visit relations and visits as three CSV files in the app cache
 * directory. The three repositories are read in parallel on the IO scheduler and zipped into a
 * Triple, then each list is written to its own file and the files are zipped into one list. Column
 * names come from the entry classes' properties by reflection.
 */
package app.export

import android.content.Context
import gov.fendabex.mobileapp.visits.data.repository.MediaRepository
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.fasterxml.jackson.dataformat.csv.CsvMapper
import com.fasterxml.jackson.dataformat.csv.CsvSchema
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.reflect.full.memberProperties

class VisitsCsvExporter(
    private val mediaRepository: MediaRepository,
    private val mediaVisitsRepository: MediaVisitsRepository,
    private val visitsRepository: VisitsRepository,
    private val context: Context
) {
    /**
     * Only the first emission of the visits stream is used, so it errors if that stream completes
     * empty; an error from any repository fails the whole export.
     */
    fun exportVisits(): Single<List<File>> =
        Single.zip(
            mediaRepository.get().subscribeOn(Schedulers.io()),
            mediaVisitsRepository.get().subscribeOn(Schedulers.io()),
            visitsRepository.get().firstOrError().subscribeOn(Schedulers.io()),
            ExportDataCombiner
        )
            .subscribeOn(Schedulers.io())
            .flatMap { (media, mediaVisits, visits) ->
                exportAll(media, mediaVisits, visits)
            }

    private fun exportAll(media: List<*>, mediaVisits: List<*>, visits: List<*>): Single<List<File>> =
        Single.zip(
            exportCsvSingle(media, MediaItemEntry::class.memberProperties.map { it.name }, "media"),
            exportCsvSingle(mediaVisits, VisitsMediaRelationEntry::class.memberProperties.map { it.name }, "media_visits"),
            exportCsvSingle(visits, VisitsEntry::class.memberProperties.map { it.name }, "visits"),
            FileListCombiner
        )

    /**
     * Builds a header-using schema in the given column order, then writes one row per item; null
     * entries in the list are skipped.
     */
    private fun exportCsvSingle(list: List<*>, columns: List<String>, name: String): Single<File> =
        Single.fromCallable {
            val file = createCacheFile(name)
            val mapper: ObjectMapper = CsvMapper()
            val schemaBuilder = CsvSchema.builder()
            columns.forEach { column -> schemaBuilder.addColumn(column) }
            val schema = schemaBuilder.setUseHeader(true).build()
            // Both writers are closed by use, inner one first, so all rows are flushed before the
            // file is returned.
            file.bufferedWriter().use { writer ->
                mapper.writer(schema).writeValues(writer).use { sequenceWriter ->
                    for (item in list.filterNotNull()) {
                        // One value per column, read from the row's member of the same name
                        sequenceWriter.write(columns.map { column ->
                            item::class.members.firstOrNull { it.name == column }?.call(item)
                        })
                    }
                }
            }
            file
        }

    private fun createCacheFile(name: String): File {
        // The name has minute precision, so two exports of the same list within one minute get the
        // same name; createNewFile then keeps the existing file and the writer overwrites it.
        val file = File(context.cacheDir, "${name}_${timestamp()}.csv")
        file.createNewFile()
        return file
    }

    /**
     * A fixed US locale keeps the digits and format independent of the device locale.
     */
    private fun timestamp(): String =
        SimpleDateFormat(
            "yyyy-MM-dd_HH:mm",
            Locale.US
        ).format(Date())
}
