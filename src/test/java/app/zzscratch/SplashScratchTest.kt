package app.zzscratch

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsBundleMapper
import analytics2.AnalyticsTracker
import app.activities.ActivitiesSyncer
import app.context.DesignationDataSource
import app.context.DesignationsRemoteDataSource
import app.designations.data.DesignationsRepositoryImpl
import app.di.factory.MyListMigration
import app.di2.DaoProvidersModule
import app.error.ScreenListener
import app.network.ApiKeyInterceptor
import app.network.Ipv4OnlyDns
import app.network.NetworkService
import app.network.NpsApi
import app.network.converter.SelectingConverterFactory
import app.preferences.AppPreferences
import app.topics.TopicSyncer
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingRemoteDataSource
import gov.fendabex.mobileapp.data.source.gtfs.GtfsTransitConfigParser
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepositoryImpl
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import stubs.api.ApiServer
import tracking.MigrationTracker
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashScratchTest {
    private val server = ApiServer()
    private lateinit var api: NpsApi
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private val listener = object : ScreenListener {
        override fun onStart(screen: ScreenListener.Screen) {}
        override fun onError(screen: ScreenListener.Screen, throwable: Throwable) { println("LISTENER error $screen $throwable") }
        override fun onStop(screen: ScreenListener.Screen) {}
        override fun onResume(screen: ScreenListener.Screen) {}
    }

    @Before
    fun setUp() {
        System.setProperty("nps.api.baseUrl", server.start())
        api = Retrofit.Builder()
            .baseUrl(System.getProperty("nps.api.baseUrl", "https://api.example/api/v1/"))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(SelectingConverterFactory())
            .client(OkHttpClient.Builder().dns(Ipv4OnlyDns()).addInterceptor(ApiKeyInterceptor(context)).connectTimeout(35L, TimeUnit.SECONDS).build())
            .build().create(NetworkService::class.java)
    }

    @After
    fun tearDown() { server.stop(); System.clearProperty("nps.api.baseUrl") }

    private fun run(name: String, block: () -> Unit) {
        try { block(); println("SCRATCH OK $name") } catch (t: Throwable) { println("SCRATCH FAIL $name $t"); t.printStackTrace(System.out) }
    }

    @Test
    fun scratch() {
        val db = NPSDatabase.getInstance(context)
        val m = DaoProvidersModule()
        run("topics") {
            TopicSyncer(api, m.provideTopicsDao(db)).syncTopics().subscribeOn(Schedulers.io()).blockingAwait()
            println("SCRATCH topics stored " + m.provideTopicsDao(db).getAllTopics().subscribeOn(Schedulers.io()).blockingGet()?.size)
        }
        run("activities") {
            ActivitiesSyncer(api, m.provideActivitiesDao(db), listener).syncActivities().subscribeOn(Schedulers.io()).blockingAwait()
            println("SCRATCH activities stored " + m.provideActivitiesDao(db).getAllActivities().subscribeOn(Schedulers.io()).blockingGet()?.size)
        }
        run("migration") {
            val prefs = AppPreferences(context)
            val mig = MyListMigration(m.provideUserListDao(db), m.provideMyListDao(db), m.provideMyListParkDao(db), m.provideFavoritesDao(db), prefs, m.provideParksDao(db), MigrationTracker(AnalyticsTracker(AnalyticsBundleMapper())))
            mig.migrate().subscribeOn(Schedulers.io()).blockingAwait()
            println("SCRATCH migrated " + mig.isMigrated())
        }
        run("gtfs") {
            val r = GtfsListingRepositoryImpl(GtfsListingLocalDataSource(context, GtfsTransitConfigParser()), GtfsListingRemoteDataSource(api))
            println("SCRATCH gtfs " + r.get().subscribeOn(Schedulers.io()).lastOrError().blockingGet().size)
        }
        run("designations") {
            val local = DesignationDataSource(context)
            DesignationsRepositoryImpl(local, DesignationsRemoteDataSource(api)).saveDesignations().subscribeOn(Schedulers.io()).blockingAwait()
            println("SCRATCH designations " + local.getDesignations()?.size)
        }
    }
}
