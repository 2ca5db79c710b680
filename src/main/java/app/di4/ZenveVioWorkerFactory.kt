/*
 * Plugs the map layer worker into WorkManager's delegation. It recognises only
 * ZenveVioWorkManager's fully qualified class name and returns null for every other name, leaving
 * those to other factories.
 */
package app.di4

import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource
import gov.fendabex.mobileapp.feature.layer.worker.ZenveVioWorkManager

/**
 * Creates ZenveVioWorkManager with its two map data sources, which WorkManager's default
 * reflective creation cannot supply.
 */
class ZenveVioWorkerFactory(
    private val zenveVioLocalDataSource: ZenveVioLocalDataSource,
    private val zenveVioRemoteDataSource: ZenveVioRemoteDataSource
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ZenveVioWorkManager? {
        // Both data sources are passed positionally as the third and fourth constructor arguments,
        // local before remote. The same instances are reused for every worker this factory
        // creates.
        return if (workerClassName == ZenveVioWorkManager::class.java.name) {
            ZenveVioWorkManager(
                appContext,
                workerParameters,
                zenveVioLocalDataSource,
                zenveVioRemoteDataSource
            )
        } else null
    }
}
