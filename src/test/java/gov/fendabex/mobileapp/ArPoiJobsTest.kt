package gov.fendabex.mobileapp

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import app.ar.poi.PoiArFragment
import app.ui.binding.ArFragmentBinding
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The AR experience for a point-of-interest site: Red Mesa's "Mesa Overlook" (site 1 of its AR feed, the park's one
 * POI site, which its park home's AR tile launches straight away) opens the POI camera screen with the
 * site's instructions; starting it shows the scanner with the marker's image, and "show on map" opens
 * the full-screen map at the marker's anchor. A JVM of its own, as ArCameraJobsTest.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArPoiJobsTest : ArJobsBase() {
    @Test
    fun aPoiSiteOpensItsInstructionsThenTheScannerAndItsMap() {
        programStarted()
        arServicesInstalled()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launchArSite(1)
        ActivityScenario.launch<ArActivity>(nextStarted(ArActivity::class.java)).use {
            waitForView(it, "Point the camera at the overlook sign.")
            lateinit var poi: ArFragmentBinding
            it.onActivity { activity ->
                poi = ArFragmentBinding.bind(activity.supportFragmentManager.findFragmentByTag(PoiArFragment::class.java.simpleName)!!.requireView())
                poi.overlay.valueText.performClick()
            }
            ShadowLooper.idleMainLooper()
            it.onActivity {
                assertEquals(View.GONE, poi.overlay.root.visibility)
                assertEquals(View.VISIBLE, poi.scanner.root.visibility)
                assertEquals(1, poi.scanner.itemList.adapter!!.itemCount)
                poi.scanner.valueText.performClick()
            }
            val map = nextStarted(MapFullScreenActivity::class.java)
            assertEquals("rdmt", map.getStringExtra("parkCode"))
            assertEquals("lat:36.905,long:-110.105", map.getStringExtra("anchorCoordinates"))
            // The full-screen map frames the anchor's pin.
            ActivityScenario.launch<MapFullScreenActivity>(map).use { shown ->
                var center: Point? = null
                val end = System.currentTimeMillis() + 30_000
                while (center?.latitude() != 36.905 && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    shown.onActivity { center = ScreenTools.mapView(it.window.decorView)?.mapboxMap?.cameraState?.center }
                }
                assertEquals(-110.105, center!!.longitude(), 1e-9)
                assertEquals(36.905, center!!.latitude(), 1e-9)
            }
        }
    }
}
