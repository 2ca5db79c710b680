package gov.fendabex.mobileapp.ui.park.places

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.map5.Map
import app.map5.MapParams
import app.map5.MapPin
import app.map5.MapState
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import maps.MapSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map the detail screens embed (place details' PlaceMap form): it composes on the stand-in, loads the light style and frames the pin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailsMapTest {

    private fun findMapView(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMapView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun mapFramesItsPin() {
        val pin = Point.fromLngLat(-110.5885, 44.4280)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.Theme_NPS)
        activity.setContent {
            MapSetup()
            Map(
                mapState = MapState(listOf(MapPin(pin, placeName = "Old Faithful"))),
                mapParams = MapParams.Builder.build {
                    mapEnabled = false
                    mapPaddingType = MapParams.MapPaddingType.Detail
                    defaultBounds = listOf(pin)
                },
                layerType = LayerType.DEFAULT,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val mapView = findMapView(activity.findViewById(android.R.id.content))
        assertNotNull(mapView)
        val map = mapView!!.getMapboxMap()
        assertEquals(activity.getString(R.string.mapbox_style_url), map.styleUri)
        assertEquals(pin.longitude(), map.cameraState.center.longitude(), 1e-6)
        assertEquals(pin.latitude(), map.cameraState.center.latitude(), 1e-6)
    }
}
