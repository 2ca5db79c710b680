package app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.DaoProvidersModule
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The database as the app builds it (AppModule.provideDatabase calls NPSDatabase.getInstance, which
 * copies the prepackaged asset on first creation) and DAOs taken through DaoProvidersModule.
 * Room refuses queries on the main thread, so the blocking calls run on a worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NPSDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val worker = Executors.newSingleThreadExecutor()

    private fun <T> offMain(block: () -> T): T = worker.submit<T> { block() }.get()

    @Test
    fun appDatabaseOpensFromTheAssetAndStatesRoundTrip() {
        val db = NPSDatabase.getInstance(context)
        val states = DaoProvidersModule().provideStatesDao(db)
        offMain { states.findRowId(StatesData("WY", "Wyoming")) }
        // An insert of a code the table holds (the asset holds the states) is ignored (-1) and leaves one row.
        assertEquals(-1L, offMain { states.findRowId(StatesData("WY", "Wyoming")) })
        val all = states.getAllStates().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(StatesData("WY", "Wyoming")), all?.filter { it.stateCode == "WY" })
        assertEquals(35, offMain { db.openHelper.readableDatabase.version })
    }

    @Test
    fun mapCoordinatesUpsertAndReadBack() {
        val dao = DaoProvidersModule().provideMapCoordinatesDao(NPSDatabase.getInstance(context))
        val bounds = MapCoordinateDataResponse("yell", listOf("lat: 44.1, long: -111.1", "lat: 45.1, long: -109.8"))
        dao.upsertAllCompletable(listOf(bounds)).subscribeOn(Schedulers.io()).blockingAwait()
        val read = dao.getByParkCode("yell").subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals("yell", read.parkCode)
        assertEquals(-109.8, read.getNorthEastCoordinates()!!.longitude(), 1e-9)
        assertTrue(dao.getByParkCode("none").subscribeOn(Schedulers.io()).blockingGet() == null)
    }
}
