package gov.fendabex.mobileapp

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.media.DeviceMediaStore
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The postcard creator, started with the intent the park home's postcard tile builds
 * (ParkHomeRouter.openPostcard: PostcardActivity with "parkName" and "parkCode"); the router is not
 * in the build yet. The pictures are the device's (the media store stand-in over the DCIM folder).
 * Native graphics: Robolectric's default (legacy) Canvas draws no bitmap or text pixels into the shared card.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PostcardJobsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** Runs the main looper, a second of clock at a time, until [done] holds. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        assertTrue(what, done())
    }

    private fun picture(name: String, color: Int, modified: Long) {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        File(folder, name).apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            setLastModified(modified)
        }
    }

    /** The device's media store with read access, and the intent that opens the park's postcard creator. */
    private fun creatorIntent(): Intent {
        runLaunchSync(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        return Intent(app, PostcardActivity::class.java)
            .putExtra("parkName", "Bristle Creek National Park")
            .putExtra("parkCode", "brcr")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPictureGoesOutAsAPostcardOfThePark() {
        val intent = creatorIntent()
        picture("creek.png", Color.BLUE, 1_700_000_000_000)
        picture("cliffs.png", Color.GRAY, 1_700_000_500_000)

        val activity = Robolectric.buildActivity(PostcardActivity::class.java, intent).setup().get()

        // Browse step: the device's pictures, newest first (ids in name order: cliffs 1, creek 2).
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_5)
        waitUntil("pictures shown") { (list.adapter?.itemCount ?: 0) == 2 }
        val shown = activity.postcardPresenter.state.images.map { it.path }
        assertEquals(listOf("content://media/external/images/media/1", "content://media/external/images/media/2"), shown.map { it.toString() })
        waitUntil("cells bound") { list.findViewHolderForAdapterPosition(1) != null }

        // Pick the creek picture, then "Select a frame".
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fit_image).performClick()
        waitUntil("one picked") { activity.findViewById<View>(R.id.footer_layout).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.retry_button).performClick()

        // Preview step: a one-picture card with the park's name.
        waitUntil("preview shown") { activity.findViewById<View?>(R.id.primary_button) != null }
        val card = activity.findViewById<View>(R.id.info_section)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Bristle Creek National Park", card.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(listOf(Uri.parse("content://media/external/images/media/2")), activity.postcardPresenter.state.images.map { it.path })
        assertEquals(listOf(app.getString(R.string.save), app.getString(R.string.share)), listOf(R.id.primary_button, R.id.secondary_button_2).map { activity.findViewById<TextView>(it).text.toString() })

        // The screen shows the card (Robolectric draws no frame itself); the photo view loads on its first draw.
        val photo = card.findViewById<SubsamplingScaleImageView>(R.id.image)
        ScreenTools.capture(activity, File("target/screenshots/postcard.png"))
        waitUntil("photo loaded") { photo.isImageLoaded }

        // Share: the card as a PNG from the cache, through the app's FileProvider, with the picked (blue) photo.
        activity.findViewById<View>(R.id.secondary_button_2).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(activity).nextStartedActivity
        assertNotNull("share started", chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("gov.fendabex.mobileapp.fileprovider", stream.authority)
        val file = File(File(app.cacheDir, "images"), stream.lastPathSegment!!)
        assertTrue("card written", file.length() > 0)
        val png = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue("a postcard, not a strip: ${png.width}x${png.height}", png.height * 2 > png.width)
        assertEquals(Color.BLUE, png.getPixel(photo.left + photo.width / 2, photo.top + photo.height * 3 / 4))
    }

    @Test
    fun pickingAndUnpickingAPictureIsAnnouncedAsSuch() {
        val intent = creatorIntent()
        picture("creek.png", Color.BLUE, 1_700_000_000_000)
        val accessibility = app.getSystemService(AccessibilityManager::class.java)
        shadowOf(accessibility).setEnabled(true)

        val activity = Robolectric.buildActivity(PostcardActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_5)
        waitUntil("picture shown") { list.findViewHolderForAdapterPosition(0) != null }

        // Pick the picture, then, past the tap debounce, unpick it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fit_image).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fit_image).performClick()
        ShadowLooper.idleMainLooper()

        val announced = shadowOf(accessibility).sentAccessibilityEvents
            .filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }
            .map { it.text.joinToString() }
        assertEquals(listOf(app.getString(R.string.selected_postcard), app.getString(R.string.unselected_postcard)), announced)
    }

    @Test
    fun aRotatedCreatorStillShowsTheDevicesPictures() {
        val intent = creatorIntent()
        picture("creek.png", Color.BLUE, 1_700_000_000_000)

        val controller = Robolectric.buildActivity(PostcardActivity::class.java, intent).setup()
        waitUntil("picture shown") { controller.get().findViewById<RecyclerView?>(R.id.recycler_view_5)?.findViewHolderForAdapterPosition(0) != null }

        // A rotation saves the state, destroys the screen and builds it again from that state.
        controller.recreate()
        waitUntil("picture shown again") { controller.get().findViewById<RecyclerView?>(R.id.recycler_view_5)?.findViewHolderForAdapterPosition(0) != null }
    }
}
