package app.di.factories

import android.app.Activity
import android.content.Context
import android.content.Intent
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity

object WebPageNavigator {
    // Cached class of the WebPageActivity.
    private val cachedActivityClass: Class<out Activity> by lazy {
        WebPageActivity::class.java
    }

    private fun activityClass(): Class<out Activity> = cachedActivityClass

    /**
     * Open a web page `url` with `title` in a `WebPageActivity`.
     *
     * The `context` is used to start the activity. The `title` and the optional `content` are
     * passed to the activity via the intent extras `EXTRA_PAGE_NAVIGATION_TITLE` and
     * `EXTRA_PAGE_NAVIGATION_CONTENT`.
     *
     * Returns a `Result` that is success on successful start, or failure with the exception.
     */
    fun openWebPage(context: Context, content: String?, url: String, title: String): Result<Unit> {
        // Catching Throwable turns any start error, such as a missing activity, into a failed
        // Result rather than an exception.
        return try {
            // create an explicit intent targeting the WebPageActivity
            val intent = Intent(context, activityClass()).apply {
                // put the URL under the known extra key
                putExtra("EXTRA_PAGE_NAVIGATION_URL", url)
                putExtra("EXTRA_PAGE_NAVIGATION_TITLE", title)
                // content may be null. The extra is still written, so the activity reads null for
                // this key.
                putExtra("EXTRA_PAGE_NAVIGATION_CONTENT", content)
            }

            // The Result is returned to the caller; callers that ignore it get no sign that the
            // page failed to open.
            context.startActivity(intent)
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
