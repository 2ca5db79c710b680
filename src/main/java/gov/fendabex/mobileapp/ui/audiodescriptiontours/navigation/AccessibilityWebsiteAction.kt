/*
 * Opens the public accessibility web page in whatever app handles a view intent for its address,
 * written as a plain function of a context.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

internal object AccessibilityWebsiteAction : (Context) -> Unit {
    override fun invoke(context: Context) {
        openAccessibilityWebsite(context)
    }

    private fun openAccessibilityWebsite(context: Context) {
        val uri = Uri.parse("https://www.fendabex.gov/aboutus/accessibility.htm")
        val launchBrowser = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(launchBrowser)
    }
}
