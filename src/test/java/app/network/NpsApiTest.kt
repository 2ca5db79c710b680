/*
 * Builds a Retrofit NpsApi over an ApiServer that starts before each test. It uses the RxJava3
 * call adapter, SelectingConverterFactory, IPv4-only DNS, the API key interceptor and a 35 second
 * connect timeout. The tests then drive the remote sources and a worker through it. The server's
 * base URL is published as a system property, so the builder and the podcast feed URL read the
 * same address. tearDown stops the server and clears that property. The tests cover JSON and XML
 * bodies, a 404, not-modified replies keyed by lastModified, and a worker's retry once the server
 * is gone.
 */
package app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.network.converter.SelectingConverterFactory
import gov.fendabex.mobileapp.data.source.pages.PagesRemoteSource
import gov.fendabex.mobileapp.data.source.services.ServicesRemoteSource
import gov.fendabex.mobileapp.feature.feedback.FeedbackWorker
import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetFetcher
import gov.fendabex.mobileapp.park.data.response.pages.PagesResponse
import gov.fendabex.mobileapp.park.data.response.services.ServicesResponse
import gov.fendabex.mobileapp.park.data.response.widget.ParkWidgetResponse
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import stubs.api.ApiServer
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

/** NpsApi against the stand-in server, built as AppModule.provideRetrofit builds it (the app's SelectingConverterFactory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NpsApiTest {
    private val server = ApiServer()
    private lateinit var api: NpsApi
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // server.start() returns the base URL, and it is stored before the builder reads it, so
        // the getProperty fallback is not used while a test runs.
        System.setProperty("nps.api.baseUrl", server.start())
        // The service is created from NetworkService and held as NpsApi, so the tests call it
        // through the NpsApi type.
        api = Retrofit.Builder()
            .baseUrl(System.getProperty("nps.api.baseUrl", "https://api.example/api/v1/"))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(SelectingConverterFactory())
            .client(
                OkHttpClient.Builder()
                    .dns(Ipv4OnlyDns())
                    .addInterceptor(ApiKeyInterceptor(context))
                    .connectTimeout(35L, TimeUnit.SECONDS)
                    .build())
            .build()
            .create(NetworkService::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps a later setUp or test from reading a stopped server's
        // address.
        System.clearProperty("nps.api.baseUrl")
    }

    @Test
    fun podcastFeedIsReadAsXml() {
        // getPodcasts yields a Response wrapper, so body() is read; single() also checks the list
        // holds exactly one entry.
        assertEquals("Voices of the Parks", api.getPodcasts(null).blockingGet().body()!!.data.list.single().title)
        // The feed URL is absolute, built from the same base address, so Retrofit requests it from
        // this server as given.
        val feed = api.getPodcastFeed(System.getProperty("nps.api.baseUrl") + "files/podcast/voices.xml").blockingGet()
        assertEquals("Voices of the Parks", feed.channel!!.title)
        assertEquals(listOf("The creek"), feed.channel!!.episodes.map { it.titles!!.first() })
    }

    @Test
    fun learnServesServicesAndWidget() {
        val services = ServicesRemoteSource(api).fetchServices(null).blockingGet() as ServicesResponse.Available
        assertEquals("Junior Ranger", services.data.first().title)
        val widget = ParkWidgetFetcher(api).fetchWidget(null).blockingGet() as ParkWidgetResponse.Available
        assertEquals(listOf("brcr", "lmsh"), widget.parkCodes)
        // Passing the first reply's lastModified back makes the server answer not modified, which
        // the source maps to NotModified.
        assertTrue(ServicesRemoteSource(api).fetchServices(services.lastModified).blockingGet() is ServicesResponse.NotModified)
    }

    @Test
    fun unknownParkIs404AndPagesSourceMapsItToError() {
        // execute() runs the call synchronously, so the raw status code is read before any source
        // maps it.
        assertEquals(404, api.getExternalContentUrls("zzzz", null).execute().code())
        val source = PagesRemoteSource(api)
        assertTrue(source.fetchPages("zzzz", null).blockingGet() is PagesResponse.Error)
        val pages = source.fetchPages("brcr", null).blockingGet() as PagesResponse.Available
        assertEquals("Plan your visit", pages.data.single().title)
        assertTrue(source.fetchPages("brcr", pages.lastModified).blockingGet() is PagesResponse.NotModified)
    }

    @Test
    fun serverStoppedFeedbackWorkerRetries() {
        // The server is stopped before the worker runs, so the worker's request cannot reach it.
        server.stop()
        val executor = Executors.newSingleThreadExecutor()
        // The input data holds an empty JSON object under RequestModel, and the run attempt and
        // generation are both 0. The worker factory returns null and both updaters throw, so any
        // use of them would fail the test.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("RequestModel" to "{}"), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, EmptyCoroutineContext, WorkManagerTaskExecutor(executor), object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        // createWork returns a Single, so blockingGet waits here for the worker's result.
        val result = FeedbackWorker(context, params, api).createWork().blockingGet()
        // Result.retry() values compare equal, so this checks that the worker asked to be run
        // again.
        assertEquals(ListenableWorker.Result.retry(), result)
    }
}
