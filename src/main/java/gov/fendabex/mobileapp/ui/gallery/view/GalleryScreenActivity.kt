/*
 * Hosts a Compose gallery screen for one park media item. Its view model is built through an
 * assisted factory from three intent extras: the media item, the park code and the park name.
 * onCreate hands the injected router to the view model before setting themed content, and each
 * resume reports a tracking event.
 */
package gov.fendabex.mobileapp.ui.gallery.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.amenities2.ParkImageItem
import app.theme3.applyNpsTheme as NpsTheme
import gallery.compose.GalleryScreen
import gallery.navigation.GalleryPresenter
import base.BaseActivity2
import javax.inject.Inject

class GalleryScreenActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: GalleryScreenViewModel.AssistedFactory

    @Inject
    lateinit var galleryRouter: GalleryPresenter

    /**
     * The params are read from the intent only when the view model is first created; a recreated
     * activity reuses the existing instance, and any missing extra is passed on as null.
     */
    private val viewModel: GalleryScreenViewModel by viewModels {
        GalleryScreenViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = GalleryScreenViewModel.GalleryParams(
                media = intent.getParcelableExtra<ParkImageItem>(KEY_MULTIMEDIA_DATA),
                parkCode = intent.getStringExtra(KEY_PARK_CODE),
                parkName = intent.getStringExtra(KEY_PARK_NAME)
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set again on each onCreate so a kept view model gets this activity's injected router.
        viewModel.setRouter(galleryRouter)
        setContent {
            GalleryScreenRoot()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every onResume, including the first display, not only when the gallery closes.
        viewModel.trackGalleryClosed()
    }

    @Composable
    private fun GalleryScreenRoot() {
        NpsTheme {
            GalleryScreenContent()
        }
    }

    @Composable
    private fun GalleryScreenContent() {
        GalleryScreen(viewModel = viewModel)
    }

    companion object {
        /**
         * Public so launching code can put the extras under the same names read above.
         */
        const val KEY_MULTIMEDIA_DATA = "multimedia_data"
        const val KEY_PARK_CODE = "parkCode"
        const val KEY_PARK_NAME = "parkName"
    }
}
