package gov.fendabex.mobileapp.ui.park.assets

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.ui.binding.LoadingBinding
import databinding.ControlsBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import images.toImageModel
import mapper.hasCoordinates
import mapper.toPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J14 (park assets listing): the listing activity's loading layout holds the fragment container,
 * the listing fragment's layout binds every view the fragment uses, and the helpers the fragment
 * maps places and banner images with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssetsLayoutsTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_NPS)
        )

    @Test
    fun loadingLayoutHoldsTheListingContainer() {
        val binding = LoadingBinding.inflate(inflater, null, false)
        assertNotNull(binding.container.findViewById<View>(R.id.home_container))
    }

    @Test
    fun listingLayoutBinds() {
        val binding = ControlsBinding.inflate(inflater, null, false)
        assertEquals(View.GONE, binding.bottomLayout.visibility)
        assertEquals(View.GONE, binding.messageText.visibility)
        assertNotNull(binding.root.findViewById<View>(R.id.frame))
        assertTrue(binding.assetsListingRV.parent != null)
    }

    @Test
    fun placesMapOnlyWithCoordinates() {
        val place = PlacesDataResponse(latitude = "44.46", longitude = "-110.83")
        assertTrue(place.hasCoordinates())
        assertEquals(-110.83, place.toPoint()!!.longitude(), 1e-9)
        assertFalse(PlacesDataResponse(latitude = "", longitude = "-110.83").hasCoordinates())
    }

    @Test
    fun bannerImageModel() {
        val model = DataParkImageResponse(url = "https://example.org/a.jpg").toImageModel(ImageType.HighLevel, "yell", R.color.img_placeholder)
        assertEquals("https://example.org/a.jpg", model.imageUrl)
        assertEquals(ColorSource.ResourceColor(R.color.img_placeholder), model.backgroundColor)
        assertNull((null as DataParkImageResponse?).toImageModel(ImageType.HighLevel, "yell", R.color.img_placeholder).imageUrl)
    }
}
