/*
 * Opens a news item's web page and finishes the host activity, using a WeakActivityObserver built
 * from the activity passed in. Both public actions run through withActivity, which hands its block
 * to that observer's withActivity.
 */
package app.news.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.WeakActivityObserver
import app.navigation8.WebPageLauncher
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse

class NewsLauncher(activity: FragmentActivity) : LifecycleObserver {

    private val host = WeakActivityObserver(activity)

    fun withActivity(block: (FragmentActivity) -> Unit) = host.withActivity(block)

    fun openNews(item: NewsDataResponse) = withActivity { openNewsUrl(item, it) }

    private fun openNewsUrl(response: NewsDataResponse, activity: FragmentActivity) {
        // A news item with no url opens nothing; a null title is passed as an empty string, and
        // the page is always flagged as a news release.
        response.url?.let { url ->
            WebPageLauncher.openWebPage(
                activity,
                null,
                title = response.title.orEmpty(),
                url = url,
                parkCode = response.parkCode,
                isNewsRelease = true
            )
        }
    }

    fun close() = withActivity(::finishActivity)

    private fun finishActivity(activity: FragmentActivity) = activity.finish()

}
