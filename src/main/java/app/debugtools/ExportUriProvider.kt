/*
 * Runs the visits CSV export and maps each exported file to a FileProvider content URI, keeping
 * the order in which the exporter returned the files. The authority string is read from resources
 * only when the export produced files, and errors from the export reach the subscriber unchanged.
 */
package app.debugtools

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.export.VisitsCsvExporter
import gov.fendabex.mobileapp.R
import io.reactivex.rxjava3.core.Single
import resources.AndroidResources
import app.debugtools.domain.ExportFilesUseCase

/**
 * Exports debug visits data and returns content URIs for the exported files.
 */
class ExportUriProvider(
    private val visitsDebugExporter: VisitsCsvExporter,
    private val context: Context
) : ExportFilesUseCase {
    override fun invoke(): Single<List<Uri>> {
        return visitsDebugExporter
            .exportVisits()
            .map { files ->
                if (files.isNotEmpty()) {
                    // The authority must match a FileProvider declared for the app whose paths
                    // cover these files, or getUriForFile throws.
                    val authority = AndroidResources.getString(context, R.string.file_provider_authority)
                    files.map { file ->
                        FileProvider.getUriForFile(context, authority, file)
                    }
                } else {
                    // An empty export skips the resource lookup and emits an empty list.
                    emptyList()
                }
            }
    }
}
