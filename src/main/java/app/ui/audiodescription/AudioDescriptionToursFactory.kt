/*
 * Builds the SelectionListener for an AudioDescriptionToursActivity by wrapping that activity in
 * an AudioTourNavigator.
 */
package app.ui.audiodescription

import app.common.callbacks.AudioTourNavigator
import app.common.callbacks.SelectionListener
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity

class AudioDescriptionToursFactory {
    fun createAudioDescriptionTours(
        activity: AudioDescriptionToursActivity
    ): SelectionListener {
        val navigator = AudioTourNavigator(activity)
        // Registered as a lifecycle observer so the returned navigator receives the activity's
        // lifecycle events.
        activity.lifecycle.addObserver(navigator)
        return navigator
    }
}
