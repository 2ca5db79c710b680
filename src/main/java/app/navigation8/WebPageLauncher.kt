package app.navigation8

import android.content.Context
import android.content.Intent
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity

/**
 * Centralized launcher for opening content in [WebPageActivity].
 *
 * The activity class is resolved lazily on first use.
 */
object WebPageLauncher {
    //region FIELDS
    private val webPageClass: Class<*> by lazy { resolveWebPageClass() }
    //endregion

    //region FUNCTIONS: private
    /**
     * Resolves the [WebPageActivity] class.
     *
     * @return The WebPageActivity class for creating intents
     */
    private fun resolveWebPageClass(): Class<*> {
        return WebPageActivity::class.java
    }
    //endregion

    //region FUNCTIONS: public
    /**
     * Opens content in [WebPageActivity].
     *
     * @param context The context to use for starting the activity
     * @param content Optional HTML content to load
     * @param url The URL of the page to open
     * @param title The title to display in the toolbar
     * @param parkCode Optional park code
     * @param isNewsRelease Whether this is a news release page (default: false)
     */
    fun openWebPage(
        context: Context,
        content: String?,
        url: String,
        title: String,
        parkCode: String? = null,
        isNewsRelease: Boolean = false,
    ) = kotlin.runCatching {
        // runCatching turns any failure while building or starting the intent, such as
        // ActivityNotFoundException, into a failed Result instead of throwing. Callers get a
        // Result<Unit> they may ignore.
        Intent(context, webPageClass).run {
            // These keys must match the ones WebPageActivity reads.
            putExtra("EXTRA_PAGE_NAVIGATION_URL", url)
            putExtra("EXTRA_PAGE_NAVIGATION_TITLE", title)
            // Null content and parkCode are still stored as null String extras, so the receiver
            // reads null for them.
            putExtra("EXTRA_PAGE_NAVIGATION_CONTENT", content)
            putExtra("EXTRA_PAGE_NAVIGATION_PARK_CODE", parkCode)
            putExtra("EXTRA_PAGE_NAVIGATION_IS_NEWS_RELEASE", isNewsRelease)
            context.startActivity(this)
        }
        Unit
    }
    //endregion
}
