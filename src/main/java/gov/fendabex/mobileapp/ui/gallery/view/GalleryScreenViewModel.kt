/*
 * Holds the gallery screen's state: on construction it starts loading the images for the passed
 * media item and reports the gallery view to tracking, publishing the outcome through the images
 * LiveData as a success or an error. Navigation goes through a router that the screen must attach
 * with setRouter before goBack or openImage can do anything, and onCleared drops that router along
 * with any pending load. The companion factory passes the assisted params into the ViewModel
 * through the saved-state factory API.
 */
package gov.fendabex.mobileapp.ui.gallery.view

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.savedstate.SavedStateRegistryOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.viewmodel.delegate.MutableLiveDataDelegate
import gallery2.GalleryImage
import app.context2.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.amenities2.ParkImageItem
import app.amenities2.ParkInfo
import gallery.navigation.GalleryPresenter
import app.resources2.Result
import app.tracking.MultimediaGalleryTracking
import app.tracking.ScreenTracking
import app.ui.chart.ChartFormatter as GetGalleryImagesUseCase
import io.reactivex.rxjava3.core.Single

class GalleryScreenViewModel @AssistedInject constructor(
    @Assisted private val params: GalleryParams,
    private val getGalleryImagesByIdUseCase: GetGalleryImagesUseCase,
    private val multimediaGalleryTracking: MultimediaGalleryTracking,
    private val errorMapper: ErrorMapper
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: GalleryParams): GalleryScreenViewModel
    }

    @Parcelize
    data class GalleryParams(
        val media: ParkImageItem?,
        val parkCode: String?,
        val parkName: String?
    ) : Parcelable

    /**
     * Holds the image-load subscription so that onCleared can cancel it if the screen goes away
     * before the load completes.
     */
    private val disposables = CompositeDisposable()

    /**
     * Nullable so that calls made before setRouter or after onCleared do nothing.
     */
    private var router: GalleryPresenter? = null

    private val mutablePropertyImages = MutableLiveData<Result<List<GalleryImage>>>()
    val images: LiveData<Result<List<GalleryImage>>> by MutableLiveDataDelegate(mutablePropertyImages)

    /**
     * Runs once per ViewModel instance, so a configuration change that reuses the instance does
     * not repeat the load or the tracking call.
     */
    init {
        loadImages()
        multimediaGalleryTracking.trackGalleryItem(
            params.parkCode,
            ScreenTracking.ParkEntity.Default(
                params.media?.getTitle(),
                params.media?.getId()
            )
        )
    }

    // Maps the loaded images to the items shown in the gallery
    private fun mapImages(): LiveData<List<ParkInfo>?> =
        mutablePropertyImages.map { result ->
            result.getOrNull()?.map { image ->
                ParkInfo(
                    image.credit,
                    image.altText,
                    image.title,
                    image.caption,
                    image.previewUrl
                )
            }
        }

    fun getParkCode() = params.parkName
    fun getParams() = params

    override fun onCleared() {
        super.onCleared()
        router = null
        disposables.clear()
    }

    fun setRouter(router: GalleryPresenter) {
        this.router = router
    }

    private fun loadImages() {
        // With no media item there is no id to load by, so an error is published at once and no
        // request is made.
        if (params.media == null) {
            mutablePropertyImages.value = Result.Error(errorMapper.map(NullPointerException()))
            return
        }
        // The work runs on the IO scheduler and the results arrive on the main thread, which
        // assigning value directly requires.
        disposables.add(
            (getGalleryImagesByIdUseCase(params.media.getId()) as Single<List<GalleryImage>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { images ->
                        mutablePropertyImages.value = Result.Success(images)
                    },
                    { error ->
                        mutablePropertyImages.value = Result.Error(errorMapper.map(error))
                    }
                )
        )
    }

    fun getMediaTitle() = params.media?.getTitle()

    fun getMediaDescription() = params.media?.description

    fun getMediaId() = params.media?.order

    fun goBack() {
        router?.close()
    }

    fun trackGalleryClosed() {
        multimediaGalleryTracking.endSession()
    }

    /**
     * Does nothing when the mapped list is null; otherwise it hands the router the whole list, the
     * tapped position and the park code.
     */
    fun openImage(position: Int) {
        val items = mapImages().value ?: return
        router?.openCarousel(items, position, params.parkCode)
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: GalleryParams
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                // Every key and model class gets a ViewModel built from the same params, and the
                // SavedStateHandle is never read.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(params) as T
                }
            }
    }
}
