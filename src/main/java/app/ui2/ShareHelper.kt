/*
 * Builds plain-text ACTION_SEND intents for sharing a park and launches them through a system
 * chooser. The three functions differ only in the body text. One sends a title, park name and URL,
 * one sends a park name and URL, and one sends a quoted title with a site URL built from the park
 * code. All three use the same subject string resource.
 */
package app.ui2

import gov.fendabex.mobileapp.R

import android.content.Context
import android.content.Intent

internal object ShareHelper {
    fun shareTitledPark(context: Context, title: String, parkName: String, url: String) {
        // Any exception from the resource lookup or from starting the chooser is caught and
        // dropped, so the caller gets no sign that sharing failed.
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            val subject = context.resources.getString(R.string.share_interest)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Take a look at this $title at $parkName $url"
            )
            context.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            // Failed to start share activity
        }
    }

    fun sharePark(context: Context, parkName: String, url: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            val subject = context.resources.getString(R.string.share_interest)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Take a look at $parkName $url"
            )
            context.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            // Failed to start share activity
        }
    }

    /**
     * The link is built here from parkCode rather than passed in.
     */
    fun shareParkCode(context: Context, title: String, parkName: String, parkCode: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            val subject = context.resources.getString(R.string.share_interest)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Take a look at the \"$title\" at $parkName https://www.fendabex.gov/$parkCode"
            )
            context.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            // Failed to start share activity
        }
    }
}
