package app.navigation8

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel

/**
 * Encapsulates park-related navigation within a [FragmentActivity].
 *
 * Opens featured parks and service links. Usage inside an Activity:
 *
 * ```
 * class MyActivity : FragmentActivity() {
 *     private val parkNavigator = ParkLauncher(this)
 *
 *     fun onFeaturedParksClicked(featured: GlobalHome.FeaturedParks) {
 *         parkNavigator.showFeaturedParks(featured)
 *     }
 *
 *     fun onServiceClicked(service: ServicesDataModel) {
 *         parkNavigator.showService(service)
 *     }
 * }
 * ```
 */
class ParkLauncher(
    activity: FragmentActivity,
) : DefaultLifecycleObserver {
    //region FIELDS
    private companion object

    private val launcher = WeakActivityObserver(activity = activity)
    //endregion

    fun runWithActivity(block: (activity: FragmentActivity) -> Unit) =
        launcher.withActivity(block = block)

    //region FUNCTIONS: public
    /**
     * Opens the featured parks screen.
     *
     * @param item FeaturedParks object containing the featured parks data
     */
    fun showFeaturedParks(item: GlobalHome.FeaturedParks) =
        runWithActivity { activity: FragmentActivity ->
            openFeaturedParks(item, activity)
        }

    /**
     * Opens a service link in a WebPage.
     *
     * @param item ServicesDataModel object containing the service details
     */
    fun showService(item: ServicesDataModel) = runWithActivity { activity: FragmentActivity ->
        openServiceLink(item, activity)
    }
    //endregion

    //region FUNCTIONS: private
    private fun openFeaturedParks(item: GlobalHome.FeaturedParks, activity: FragmentActivity) {
        val intent = Intent(activity, FeaturedParksActivity::class.java)
        // The extra key must match what FeaturedParksActivity reads. Passing the item as an extra
        // requires FeaturedParks to fit a putExtra overload, such as Parcelable or Serializable.
        intent.putExtra("EXTRA_FEATURED", item)
        // Starting from an Activity context means the intent needs no FLAG_ACTIVITY_NEW_TASK flag.
        activity.startActivity(intent)
    }

    private fun openServiceLink(item: ServicesDataModel, activity: FragmentActivity) {
        // Only Url links open a page; any other link type falls through and nothing happens. The
        // title is formatted against the activity and becomes empty when missing. The service's
        // content is forwarded so the page can show it alongside the url.
        when (val link = item.link) {
            is ServicesDataModel.Link.Url ->
                WebPageLauncher.openWebPage(
                    context = activity,
                    title = item.title?.format(activity).orEmpty(),
                    url = link.url,
                    content = item.content,
                )
        }
    }
    //endregion
}
