package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mapbox.maps.MapView
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Helpers for screenshots (needs @GraphicsMode(NATIVE)), a text dump of the view tree, its map, the network and shown images. */
object ScreenTools {
    /**
     * Robolectric's active network has no capabilities: give it internet access and tell the
     * callbacks the app registered (ConnectivityMonitor), as the system does when a network comes up.
     */
    fun deviceOnline(app: Application) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    /**
     * Waits until the image view [id] shows a loaded bitmap and checks it: the view has a size and the
     * bitmap has the colour of the stand-in's image [file] (files/img/…, one solid colour each).
     */
    fun <A : Activity> assertShowsServedImage(scenario: ActivityScenario<A>, id: Int, file: String, timeout: Long = 30_000) {
        val colour = Integer.toHexString(servedColour(file))
        fun shown(view: ImageView?) = (view?.drawable as? BitmapDrawable)?.bitmap
            ?.let { "${it.width}x${it.height} ${Integer.toHexString(it.getPixel(it.width / 2, it.height / 2))}" }
        var view: ImageView? = null
        val end = System.currentTimeMillis() + timeout
        while (shown(view)?.endsWith(" $colour") != true && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            scenario.onActivity { view = it.findViewById(id) }
            Thread.sleep(50)
        }
        var screen = ""
        scenario.onActivity { screen = dump(it.window.decorView) }
        assertEquals("the bitmap shown (${shown(view)}) in $view (${view?.drawable}):\n$screen", colour, shown(view)?.substringAfter(' '))
        assertTrue("the image view has a size:\n$screen", view!!.width > 0 && view!!.height > 0)
    }

    /** The colour of the stand-in's image [file] (files/img/…, one solid colour). */
    fun servedColour(file: String): Int = stubs.api.ApiServer::class.java.getResourceAsStream("files/img/$file")!!
        .use { BitmapFactory.decodeStream(it) }.let { it.getPixel(it.width / 2, it.height / 2) }

    fun capture(activity: Activity, file: File): Bitmap {
        val bitmap = draw(activity.window.decorView)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    /** The view as drawn (a window's decor view: a dialog's too). */
    fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    /** The colour most of the box [left, right) x [top, bottom) of [screen] is drawn in: what lies under a word there. */
    fun under(screen: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Int =
        (left until right).flatMap { x -> (top until bottom).map { screen.getPixel(x, it) } }.groupingBy { it }.eachCount().maxBy { it.value }.key

    /** The contrast ratio (WCAG, 1 to 21) of two ARGB colours: 3 or more keeps a large word readable. */
    fun contrast(a: Int, b: Int): Double {
        fun luminance(c: Int) = listOf(c shr 16, c shr 8, c).map { (it and 0xff) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, bl) -> 0.2126 * r + 0.7152 * g + 0.0722 * bl }
        val (light, dark) = listOf(luminance(a), luminance(b)).sortedDescending()
        return (light + 0.05) / (dark + 0.05)
    }

    /** True when each view is laid out with a height and starts below the one before it (window coordinates). */
    fun stacked(vararg views: View): Boolean = views.map { v ->
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        at[1] to at[1] + v.height
    }.let { spans -> views.all { it.isShown && it.height > 0 } && spans.zipWithNext().all { (a, b) -> b.first >= a.second } }

    /** The first map view in [view]'s tree, or null. */
    fun mapView(view: View): MapView? =
        view as? MapView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

    fun dump(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
        val id = if (view.id != View.NO_ID && view.id != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView) out.append(" \"").append(view.text).append('"')
        view.contentDescription?.let { out.append(" desc=\"").append(it).append('"') }
        out.append(" [").append(view.width).append('x').append(view.height).append("]\n")
        // A Compose host: its text is in the semantics tree, not in child views.
        if (view is ViewRootForTest) composeText(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
        return out.toString()
    }

    private fun composeText(node: SemanticsNode, depth: Int, out: StringBuilder) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        if (!text.isNullOrBlank()) out.append("  ".repeat(depth)).append("Text \"").append(text).append("\"\n")
        node.children.forEach { composeText(it, depth + 1, out) }
    }
}
