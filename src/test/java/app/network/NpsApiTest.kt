package app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.data.source.pages.PagesRemoteSource
import gov.fendabex.mobileapp.park.data.response.pages.PagesResponse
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
import retrofit2.converter.gson.GsonConverterFactory
import stubs.api.ApiServer
import java.util.concurrent.TimeUnit

/** NpsApi against the stand-in server, built as AppModule.provideRetrofit builds it (its JSON converter branch). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NpsApiTest {
    private val server = ApiServer()
    private lateinit var api: NpsApi

    @Before
    fun setUp() {
        System.setProperty("nps.api.baseUrl", server.start())
        val context = ApplicationProvider.getApplicationContext<Context>()
        api = Retrofit.Builder()
            .baseUrl(System.getProperty("nps.api.baseUrl", "https://api.example/api/v1/"))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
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
        System.clearProperty("nps.api.baseUrl")
    }

    @Test
    fun parkByCode() {
        val park = api.getPark("lmsh").blockingGet().parks!!.single()
        assertEquals("Lumen Shore National Seashore", park.fullName)
        assertEquals("ME,NH", park.states)
    }

    @Test
    fun searchByWords() {
        val found = api.getParks(0, 10, q = "Cliff dwellings").blockingGet().parks!!
        assertEquals(listOf("rdmt"), found.map { it.parkCode })
    }

    @Test
    fun pagingAndIds() {
        val page = api.getPlaces("brcr", 1, 1).blockingGet()
        assertEquals(3, page.total)
        assertEquals(listOf("PL-2"), page.places!!.map { it.id })
        val byIds = api.getVisitorCenterById("VC-2,VC-4").blockingGet().visitorCenters!!
        assertEquals(listOf("Harbor Visitor Center", "Mesa Top Visitor Center"), byIds.map { it.name })
        val news = api.getNewsReleasesByPark(0, 10, "-releaseDate", "brcr").blockingGet().news!!
        assertEquals(listOf("NR-3", "NR-1"), news.map { it.id })
    }

    @Test
    fun eventsByDateRange() {
        val base = System.getProperty("nps.api.baseUrl")
        val response = api.getWithEtag("${base}events?dateStart=2025-07-04&dateEnd=2025-07-06&pageNumber=1&pageSize=10", null, null)
            .blockingGet()
        val events = JsonParser.parseString(response.body()!!.string()).asJsonObject.getAsJsonArray("events")
        assertEquals(listOf("EV-2", "EV-3", "EV-5"), events.map { it.asJsonObject["id"].asString })
    }

    @Test
    fun unknownParkIs404AndPagesSourceMapsItToError() {
        assertEquals(404, api.getExternalContentUrls("zzzz", null).execute().code())
        val source = PagesRemoteSource(api)
        assertTrue(source.fetchPages("zzzz", null).blockingGet() is PagesResponse.Error)
        val pages = source.fetchPages("brcr", null).blockingGet() as PagesResponse.Available
        assertEquals("Plan your visit", pages.data.single().title)
        assertTrue(source.fetchPages("brcr", pages.lastModified).blockingGet() is PagesResponse.NotModified)
    }
}
