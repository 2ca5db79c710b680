/*
 * Opens web addresses in an external viewer with ACTION_VIEW intents, resolving fixed and holiday
 * links from string resources. The context is held weakly and dropped on ON_DESTROY, after which
 * every open call silently does nothing.
 */
package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday
import java.lang.ref.WeakReference

class UrlLauncher(context: Context) : EntranceRouter, LifecycleObserver {

    /**
     * The weak reference keeps the launcher from holding the context alive; it becomes null after
     * destroy.
     */
    private var contextRef: WeakReference<Context>? = WeakReference(context)

    // Runs the block only while the context is still alive
    private fun withContext(block: Context.() -> Unit) =
        contextRef?.get()?.block()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        contextRef?.clear()
        contextRef = null
    }

    override fun openUrl(url: String) {
        withContext { Uri.parse(url).run { startActivity(Intent(Intent.ACTION_VIEW, this)) } }
    }

    override fun openHoliday(holiday: Holiday) {
        // detailsUrl is a string resource id, resolved to the address with getString.
        withContext { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(holiday.detailsUrl)))) }
    }

    override fun openInteragencyPasses() {
        withContext { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fees_passes_interagency_passes_url)))) }
    }

    override fun openDefaultLink() {
        withContext { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.umbrella_errors_fallback_url)))) }
    }
}
