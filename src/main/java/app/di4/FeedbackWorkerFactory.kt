/*
 * Supplies FeedbackWorker with the NpsApi instance it needs. It answers only for that worker's
 * fully qualified class name and returns null for any other, so WorkManager's delegation moves on.
 */
package app.di4

import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.network.NpsApi
import gov.fendabex.mobileapp.feature.feedback.FeedbackWorker

class FeedbackWorkerFactory(
    private val networkService: NpsApi
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): FeedbackWorker? {
        return if (workerClassName == FeedbackWorker::class.java.name) {
            FeedbackWorker(
                appContext,
                workerParameters,
                networkService
            )
        } else null
    }
}
