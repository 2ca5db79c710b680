/*
 * Zip function that gathers the three written CSV files into one list, keeping the media,
 * media-visits, visits order.
 */
package app.export

import io.reactivex.rxjava3.functions.Function3
import java.io.File

internal object FileListCombiner : Function3<File, File, File, List<File>> {

    override fun apply(mediaFile: File, mediaVisitsFile: File, visitsFile: File): List<File> =
        listOf(
            mediaFile,
            mediaVisitsFile,
            visitsFile
        )
}
