package gov.fendabex.mobileapp

import android.app.Application
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/**
 * Runs the launch content sync the launcher queues (SplashScreenWorker), as the system's job
 * scheduler would once the network is up: the worker is built by the WorkerFactory of the app's
 * own WorkManager configuration (NPSApp is its Configuration.Provider) and started.
 */
fun runLaunchSync(app: Application) {
    val config = (app as Configuration.Provider).workManagerConfiguration
    val done = { SettableFuture.create<Void>().apply { set(null) } }
    val params = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, listOf(SplashScreenWorker::class.java.name), WorkerParameters.RuntimeExtras(),
        0, 0, config.executor, Dispatchers.Default, WorkManagerTaskExecutor(config.taskExecutor), config.workerFactory,
        { _, _, _ -> done() }, { _, _, _ -> done() },
    )
    val worker = config.workerFactory.createWorkerWithDefaultFallback(
        app, SplashScreenWorker::class.java.name, params,
    )!!
    val result = worker.startWork()
    val deadline = System.currentTimeMillis() + 30_000
    // The sync's steps hop to the main thread: keep the main looper running until it ends.
    while (!result.isDone && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    assertEquals(ListenableWorker.Result.success(), result.get())
}

/**
 * WorkManager keeps its instance in static fields, which outlive a test's application under Robolectric: drop it, so
 * that this test's application gets a WorkManager of its own on first use, as a new process does.
 */
fun freshWorkManager() {
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}
