/*
 * Carries out navigation and outside actions for an events detail screen: finishing it, email,
 * dialer, directions, the image carousel, park home, sharing a link and routing deep links. Every
 * action goes through withContext, which hands its block to the WeakActivityObserver built from
 * the activity, so each action runs against whatever FragmentActivity that observer supplies.
 */
package app.events.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver
import app.ui2.AssetReader
import app.ui2.ShareHelper
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable

class EventsDetailsNavigator(
    activity: EventsDetailsActivity,
    private val deepLinkHandler: DeepLinkHandler,
) : DefaultLifecycleObserver {
    private val launcher = WeakActivityObserver(activity)

    /**
     * Single entry point for all actions below; callers can also use it to run their own code
     * against the same activity.
     */
    fun withContext(block: (FragmentActivity) -> Unit) {
        launcher.withActivity(block)
    }

    fun finishActivity() {
        withContext { context ->
            context.finish()
        }
    }

    fun openEmail(email: String) {
        withContext { context ->
            AssetReader.sendEmail(context, email, "", "")
        }
    }

    fun openImageCarousel(images: List<Any?>, position: Int, parkCode: String?) {
        withContext { context ->
            val intent = Intent(context, ImageCarousalActivity::class.java)
            // The cast needs a Serializable list implementation, otherwise it throws
            // ClassCastException before the intent starts; the extra keys are plain strings that
            // any reader of this intent has to spell the same way.
            intent.putExtra("eventImages", images as Serializable)
            intent.putExtra("position", position)
            intent.putExtra("parkCode", parkCode)
            context.startActivity(intent)
        }
    }

    fun openDirections(latitude: String, longitude: String) {
        withContext { context ->
            AssetReader.openDirections(null, latitude, longitude, context)
        }
    }

    fun openParkHome(parkCode: String) {
        withContext { context ->
            val intent = Intent(context, NewParkHomeActivity::class.java)
            intent.putExtra("ph-parkCode", parkCode)
            context.startActivity(intent)
        }
    }

    fun dialPhone(phone: String) {
        withContext { context ->
            AssetReader.dial(context, phone)
        }
    }

    /**
     * Hands the link to ShareHelper.shareTitledPark; a null subtitle becomes an empty string.
     */
    fun openWebLink(title: String, subtitle: String?, url: String) {
        withContext { context ->
            ShareHelper.shareTitledPark(context, title, subtitle ?: "", url)
        }
    }

    /**
     * Routing runs on the io scheduler and is observed on the main thread; onErrorComplete turns a
     * routing failure into normal completion, so nothing reaches the bare subscribe.
     */
    fun handleDeepLink(url: String) {
        withContext { context ->
            val disposable = deepLinkHandler.route(context, Uri.parse(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe()
            // Only a BaseActivity takes the disposable via trackDisposable; for any other
            // FragmentActivity the subscription runs to completion untracked.
            if (context is BaseActivity) {
                context.trackDisposable(disposable)
            }
        }
    }
}
