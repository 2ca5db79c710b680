/*
 * Turns selection callbacks from the audio description tours screen into activity launches. Both
 * callbacks pass their work through launch, which hands the block to an ActivityHolder built from
 * the tours activity, so the block only gets a FragmentActivity if withActivity supplies one.
 */
package app.common.callbacks

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity

import ui.lifecycle.ActivityHolder

class AudioTourNavigator(activity: AudioDescriptionToursActivity): SelectionListener, DefaultLifecycleObserver {
    private val host = ActivityHolder(activity)

    /**
     * Opens the indoor exhibits screen, passing the selected id under the "park_code_key" extra.
     */
    override fun onSelect(parkId: String) {
        launch {
            val intent = Intent(it, IndoorExhibitsActivity::class.java)
            intent.putExtra("park_code_key", parkId)
            it.startActivity(intent)
        }
    }

    /**
     * Opens the accessibility page in whatever app handles ACTION_VIEW for that URL.
     */
    override fun onDismiss() {
        launch {
            val uri = Uri.parse("https://www.parks.example/aboutus/accessibility.htm")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            it.startActivity(intent)
        }
    }

    fun launch(block: (FragmentActivity) -> Unit) {
        host.withActivity(block)
    }

    companion object
}
