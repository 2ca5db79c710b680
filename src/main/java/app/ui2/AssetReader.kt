package app.ui2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerParams

/**
 * Reads the bundled JSON assets and starts the outside apps and screens that many callers share:
 * the media player, e-mail, the dialer, maps, the browser and the share sheet.
 */
object AssetReader {

    private const val MEDIA_PLAYER_ACTIVITY =
        "gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity"

    // ASSETS

    /** The text of an asset file, or an empty string when the file can't be read. */
    fun readAsset(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }

    fun read(context: Context, fileName: String): String = readAsset(context, fileName)

    fun readText(context: Context, fileName: String): String = readAsset(context, fileName)

    fun readAssetFile(context: Context, fileName: String): String = readAsset(context, fileName)

    // PERMISSIONS

    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    // MEDIA PLAYER

    /** Opens the media player for one park or place media item. */
    fun openMediaPlayer(context: Context, params: MediaPlayerParams) {
        val intent = Intent().setClassName(context, MEDIA_PLAYER_ACTIVITY)
        intent.putExtra("params", params)
        start(context, intent)
    }

    /** Same as [openMediaPlayer]; the multimedia hub calls it by this name. */
    fun startMediaPlayer(context: Context, data: MediaPlayerParams) {
        openMediaPlayer(context, params = data)
    }

    /** Opens the media player straight on a media URL. */
    fun openMediaUrl(context: Context, url: String) {
        val intent = Intent().setClassName(context, MEDIA_PLAYER_ACTIVITY)
        intent.putExtra("mediaURL", url)
        start(context, intent)
    }

    // BROWSER

    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // E-MAIL

    fun sendEmail(context: Context, email: String, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
        intent.putExtra(Intent.EXTRA_TEXT, body.orEmpty())
        start(context, intent)
    }

    fun composeEmail(context: Context, recipient: String, subject: String?, bodyHtml: String?) {
        sendEmail(context, recipient, subject, bodyHtml)
    }

    // PHONE

    /** Opens the dialer with the number filled in; nothing is called without the user. */
    fun dial(context: Context, phone: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun dialPhone(context: Context, phone: String) = dial(context, phone)

    fun callPhone(context: Context, phone: String) = dial(context, phone)

    // MAPS

    /** Opens a maps app on the given coordinates, labelled with [name] when there is one. */
    fun openMaps(name: String?, latitude: String, longitude: String, context: Context) {
        val label = if (name.isNullOrBlank()) "" else "(${Uri.encode(name)})"
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude$label")
        start(context, Intent(Intent.ACTION_VIEW, uri))
    }

    fun openDirections(name: String?, latitude: String, longitude: String, context: Context) =
        openMaps(name, latitude, longitude, context)

    // SHARE

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        start(context, Intent.createChooser(intent, null))
    }

    /**
     * Failures to start (no app for the intent) are swallowed, as in ShareHelper. A context that is
     * not an activity needs a new task to start one.
     */
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // No app can handle the intent
        }
    }
}
