package app.navigation8

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse

/**
 * Encapsulates news-related navigation within a [FragmentActivity].
 *
 * Opens a news article in [WebPageActivity]. Usage inside an Activity:
 *
 * ```
 * class MyActivity : FragmentActivity() {
 *     private val newsNavigator = NewsLauncher(this)
 *
 *     fun onNewsClicked(article: NewsDataResponse) {
 *         newsNavigator.showNews(article)
 *     }
 * }
 * ```
 */
class NewsLauncher(
    activity: FragmentActivity,
) : DefaultLifecycleObserver {
    //region FIELDS
    private val launcher = WeakActivityObserver(activity = activity)
    //endregion

    fun runWithActivity(block: (activity: FragmentActivity) -> Unit) =
        launcher.withActivity(block = block)

    //region FUNCTIONS: public
    /**
     * Opens a news article in a WebPage.
     *
     * @param item NewsDataResponse object containing the news details
     */
    fun showNews(item: NewsDataResponse) = runWithActivity { activity: FragmentActivity ->
        openNewsArticle(item, activity)
    }
    //endregion

    //region FUNCTIONS: private
    private fun openNewsArticle(item: NewsDataResponse, activity: FragmentActivity) =
        item.url?.let {
            // Articles without a url open nothing, and showNews then does no navigation. No HTML
            // content is passed, so the page loads from the url. A missing title becomes an empty
            // string, and isNewsRelease is set only on this path.
            WebPageLauncher.openWebPage(
                context = activity,
                content = null,
                url = it,
                title = item.title.orEmpty(),
                parkCode = item.parkCode,
                isNewsRelease = true
            )
        }
    //endregion
}
