package customtab

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * Opens a web page for the user (written from its caller, WebcamUrlOpener). Custom tabs need
 * androidx.browser, which the build does not have yet, so the page opens in the browser app.
 */
object CustomTabLauncher {

    fun open(activity: FragmentActivity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can show the page: the click does nothing.
        }
    }
}
