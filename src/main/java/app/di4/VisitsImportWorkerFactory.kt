/*
 * Builds VisitsImportWorker from the visit and media DAOs, the media pager, the geotagger, the
 * visit event logger and Settings. It returns the worker only when asked for that worker's exact
 * class name, and null otherwise.
 */
package app.di4

import analytics.visits.VisitEventLogger
import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.data.dao.MediaItemDao
import app.data.dao.VisitsDao
import app.data.dao.VisitsMediaRelationDao
import app.geotag.MediaGeotagger
import app.media.paging.MediaImagesPager
import app.preferences.Settings
import gov.fendabex.mobileapp.feature.visits.manager.VisitsImportWorker

class VisitsImportWorkerFactory(
    private val visitsDao: VisitsDao,
    private val mediaItemDao: MediaItemDao,
    private val mediaFilesImporter: MediaImagesPager,
    private val visitsMediaRelationDao: VisitsMediaRelationDao,
    private val locationMediaImageMapper: MediaGeotagger,
    private val visitsTracking: VisitEventLogger,
    private val preferenceStorage: Settings
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): VisitsImportWorker? {
        // Arguments are positional, so they must follow VisitsImportWorker's constructor order. In
        // that order mediaItemDao comes after locationMediaImageMapper, not second as it does in
        // this class's parameters.
        return if (workerClassName == VisitsImportWorker::class.java.name) {
            VisitsImportWorker(
                appContext,
                workerParameters,
                visitsDao,
                mediaFilesImporter,
                visitsMediaRelationDao,
                locationMediaImageMapper,
                mediaItemDao,
                visitsTracking,
                preferenceStorage
            )
        } else null
    }
}
