/*
 * Builds the gallery screen's presenter as a ParkImageNavigator bound to the activity and
 * registered as an observer of that activity's lifecycle.
 */
package app.di3

import gallery.navigation.GalleryPresenter
import gallery.navigation.ParkImageNavigator
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity

class GalleryScreenModule {

    fun provideGalleryScreenPresenter(
        activity: GalleryScreenActivity
    ): GalleryPresenter {
        return ParkImageNavigator(activity).also {
            activity.lifecycle.addObserver(it)
        }
    }
}
