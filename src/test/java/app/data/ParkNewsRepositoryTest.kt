/*
 * Checks ParkNewsRepository's offline fallback against the app's Room database and an NpsApi proxy
 * whose calls always fail. One news row for park yell is stored first, so loading with the
 * fallback flag returns just that row's id, while loading without it returns an empty list.
 */
package app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.DaoProvidersModule
import app.network.NpsApi
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.repository.parks.ParkNewsRepository
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ParkNewsRepository's rule: when the network fails, stored news for the park is served if the
 * caller asks for the fallback, and an empty list otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParkNewsRepositoryTest {
    /**
     * Any method called on this proxy returns a Single that fails with an IOException, so the
     * repository's network path errors every time.
     */
    private val offline = Proxy.newProxyInstance(NpsApi::class.java.classLoader, arrayOf(NpsApi::class.java)) { _, _, _ ->
        Single.error<Any>(IOException("offline"))
    } as NpsApi

    @Test
    fun networkErrorFallsBackToStoredNewsOnlyWhenAsked() {
        val db = NPSDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>())
        val newsDao = DaoProvidersModule().provideNewsDao(db)
        val stored = NewsDataResponse("n1", "Road open", null, null, "yell", "2026-01-02", null, null, null, null, null, "false")
        // The write runs on the io scheduler and is awaited, so the row is stored before either
        // load reads it.
        newsDao.upsert(listOf(stored)).subscribeOn(Schedulers.io()).blockingAwait()
        val repository = ParkNewsRepository(offline, newsDao)

        val withFallback = repository.loadAccess("yell", true).blockingGet() as List<*>
        assertEquals(listOf("n1"), withFallback.map { (it as NewsDataResponse).id })
        // The stored row is still there, so this empty list comes from the false flag, not from
        // missing data.
        assertEquals(emptyList<Any>(), repository.loadAccess("yell", false).blockingGet())
    }
}
