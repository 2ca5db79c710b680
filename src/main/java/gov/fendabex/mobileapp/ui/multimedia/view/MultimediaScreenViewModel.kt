/*
 * Loads one park's media, turns it into an ordered list of gallery item models, and publishes it
 * as a single LiveData result. The photo, video and audio views and the tab options are all
 * derived from that same state through the file-level Result extensions. Loading starts in init:
 * the store stream is narrowed to full containers, converted off the main thread, and written back
 * on the main thread. Clicks go to an EventsCallbacks router that must be attached with setRouter
 * first, and onCleared drops that router and cancels loading.
 */
package gov.fendabex.mobileapp.ui.multimedia.view

import app.park.analytics.ActionRouter
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.savedstate.SavedStateRegistryOwner
import app.park.images.ItemColorPalette
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.viewmodel.delegate.MutableLiveDataDelegate
import app.context2.ErrorMapper
import app.gallery.model.MultiMediaItemModel
import app.gallery.model.TabModel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import app.imagemodel.ColorSource
import app.imagemodel.ImageType as ImageLevel
import app.imagemodel.ImageUiModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.amenities2.LayerItem
import app.amenities2.MediaItem
import app.amenities2.toMedia
import app.amenities2.ParkImageItem
import app.amenities2.ParkInfo
import app.amenities2.TimedItem
import app.amenities2.TitledItem
import app.amenities2.TourMedia
import app.resources2.Result
import app.events3.EventsCallbacks

class MultimediaScreenViewModel @AssistedInject constructor(
    private val parkMultiMediaTracking: ActionRouter,
    private val parkContainerStore: ParkContainerStore,
    private val colorProvider: ItemColorPalette,
    @Assisted private val params: MultimediaParams,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Single source of truth for every getter below; it is written only on the main thread, either
     * directly in loadMultimedia or through observeOn.
     */
    private val state = MutableLiveData<Result<@JvmSuppressWildcards List<MultiMediaItemModel>>>()
    val multimediaState by MutableLiveDataDelegate(state)

    /**
     * Each call returns a new derived LiveData, so an observer should hold the returned instance
     * rather than call this again.
     */
    fun getAudioState(): LiveData<Result<List<MultiMediaItemModel>>> =
        state.map { it.withAudioFilter() }

    fun getPhotoState(): LiveData<Result<List<MultiMediaItemModel>>> = state.map { it.withPhotoFilter() }

    fun getFilterOptions(): LiveData<Result<List<TabModel>>> = state.map { it.withFilterOptions() }

    fun getVideoState(): LiveData<Result<List<MultiMediaItemModel>>> = state.map { it.withVideoFilter() }

    /**
     * Loading starts before any observer attaches, and tracking is recorded only when a park code
     * exists.
     */
    init {
        loadMultimedia(params.parkCode)
        params.parkCode?.let { parkMultiMediaTracking.trackMultimedia(it) }
    }

    private fun loadMultimedia(parkCode: String?) {
        // A missing park code never reaches the store; it becomes an immediate Error built by
        // mapping a NullPointerException.
        if (parkCode == null) {
            state.value = Result.Error(errorMapper.map(NullPointerException()))
            return
        }
        // Other container states are dropped, so state keeps its previous value until a Full
        // container arrives; conversion runs on the io scheduler, and the result is delivered on
        // the main thread because it sets state.value.
        parkContainerStore.getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .map { it.toMediaItems() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state.value = Result.Success(it) },
                { state.value = Result.Error(errorMapper.map(it)) },
            ).also { disposables.add(it) }
    }

    private fun ParkContainer.Available.Full.toMediaItems(): List<MultiMediaItemModel> {
        // Null images count as an empty list, and each image keeps its credit, alt text, title,
        // caption and url in that order.
        val images = (park.images ?: emptyList()).map {
            ParkInfo(
                it.credit,
                it.altText,
                it.title,
                it.caption,
                it.url,
            )
        }
        // Entries whose toMedia returns null are left out of the gallery.
        val media = (multimedia ?: emptyList()).mapNotNull { it.toMedia() }
        val items = (images + media).interleave()
        // Translucent black overlay for titled items that show text over the image
        val splitScreenBackground = ColorDrawable(Color(0x40000000).toArgb())
        return items.map {
            // Titled items get a palette color from colorProvider, and every other item falls back
            // to the background resource color.
            val itemColor = if (it is TitledItem) {
                ColorSource.SimpleColor(colorProvider.colorFor(it))
            } else {
                ColorSource.ResourceColor(R.color.background)
            }
            MultiMediaItemModel(
                galleryItemModel = it,
                imageModel = ImageUiModel(
                    parkCode = params.parkCode,
                    imageUrl = it.subtitle,
                    imageType = ImageLevel.MediumLevel,
                    backgroundColor = itemColor,
                    foreground = if (it is TitledItem && it.subtitle?.isNotBlank() == true && it.title.isNotBlank()) {
                        splitScreenBackground
                    } else {
                        null
                    },
                    withTransition = true,
                    ignorePlaceholder = it !is ParkInfo,
                    description = it.label,
                ),
            )
        }
    }

    /**
     * Null until setRouter is called and reset in onCleared, so every use goes through a safe
     * call.
     */
    private var router: EventsCallbacks? = null

    // Alternates two photos with two other media items until both run out
    private fun List<LayerItem>.interleave(): List<LayerItem> {
        if (isEmpty()) return emptyList()

        val photos = mutableListOf<LayerItem>()
        val other = mutableListOf<LayerItem>()
        forEach {
            if (it is ParkInfo) {
                photos.add(it)
            } else {
                other.add(it)
            }
        }

        val combined = mutableListOf<LayerItem>()
        val photoIterator = photos.iterator()
        val otherIterator = other.iterator()
        // Order within each group is kept; with photos P1 to P3 and others O1 to O5 the result is
        // P1 P2 O1 O2 P3 O3 O4 O5.
        while (photoIterator.hasNext() || otherIterator.hasNext()) {
            repeat(2) {
                if (photoIterator.hasNext()) {
                    combined.add(photoIterator.next())
                }
            }
            repeat(2) {
                if (otherIterator.hasNext()) {
                    combined.add(otherIterator.next())
                }
            }
        }
        return combined
    }

    /**
     * Clears the router's contents but keeps the reference, so later clicks still reach it.
     */
    fun releaseRouter() {
        router?.clear()
    }

    /**
     * ParkInfo is checked first and gets the whole photo list, TimedItem goes to bindPlace,
     * ParkImageItem goes to bindEvent, and any other item type is ignored.
     */
    fun onItemClicked(item: MultiMediaItemModel) {
        val galleryItem = item.galleryItemModel
        if (galleryItem is ParkInfo) {
            // Returns without routing when the photo LiveData holds no successful value.
            val state = getPhotoState().value?.getOrNull()?.map { it.galleryItemModel } ?: return
            // The photo view also holds ParkImageItem entries, so this narrows it to ParkInfo; the
            // index passed on counts only ParkInfo items.
            val photos = state.filterIsInstance<ParkInfo>()
            router?.setItems(params.parkCode, photos, photos.indexOf(galleryItem))
        } else if (galleryItem is TimedItem) {
            router?.bindPlace(params.parkCode, galleryItem as TimedItem)
        } else if (galleryItem is ParkImageItem) {
            router?.bindEvent(params.parkCode, galleryItem as ParkImageItem)
        }
    }

    fun setRouter(router: EventsCallbacks) {
        this.router = router
    }

    fun trackScreen() {
        parkMultiMediaTracking.flush()
    }

    /**
     * Dropping the router and clearing disposables stops late emissions from updating state or
     * calling a released screen.
     */
    override fun onCleared() {
        super.onCleared()
        router = null
        disposables.clear()
    }

    /**
     * The only constructor argument supplied from outside; the park code is written and read as
     * one nullable string, in the same order.
     */
    class MultimediaParams(
        val parkCode: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(parkCode)
        }

        class ParamsCreator : Parcelable.Creator<MultimediaParams> {
            override fun createFromParcel(parcel: Parcel): MultimediaParams = MultimediaParams(parcel.readString())

            override fun newArray(size: Int): Array<MultimediaParams?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MultimediaParams> = ParamsCreator()
        }
    }

    companion object {
        /**
         * Ignores the key, the requested class and the SavedStateHandle, and always builds through
         * the assisted factory with the given params; the unchecked cast assumes the caller asks
         * for this view model.
         */
        fun createFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: MultimediaParams,
        ) = object : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(params) as T
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: MultimediaParams): MultimediaScreenViewModel
    }
}

/**
 * ALL is always first, followed by PHOTO, VIDEO and AUDIO in that fixed order when matching items
 * exist. For example, a list holding only TourMedia gives ALL then VIDEO, and an empty list gives
 * only ALL.
 */
private fun Result<List<MultiMediaItemModel>>.withFilterOptions(): Result<List<TabModel>> = Result.map(this) { list ->
    buildList {
        // Counts the same two types as withPhotoFilter, so the PHOTO tab appears exactly when that
        // filter would return items.
        val hasPhoto = list.any { it.galleryItemModel is ParkInfo || it.galleryItemModel is ParkImageItem }
        val hasVideo = list.any { it.galleryItemModel is TourMedia }
        val hasAudio = list.any { it.galleryItemModel is MediaItem }

        add(TabModel(type = TabModel.MediaType.ALL))

        if (hasPhoto) {
            add(TabModel(type = TabModel.MediaType.PHOTO))
        }
        if (hasVideo) {
            add(TabModel(type = TabModel.MediaType.VIDEO))
        }
        if (hasAudio) {
            add(TabModel(type = TabModel.MediaType.AUDIO))
        }
    }
}

/**
 * Keeps both ParkInfo and ParkImageItem entries, in their interleaved order.
 */
private fun Result<List<MultiMediaItemModel>>.withPhotoFilter(): Result<List<MultiMediaItemModel>> = Result.map(this) { list ->
    list.filter { it.galleryItemModel is ParkInfo || it.galleryItemModel is ParkImageItem }
}

private fun Result<List<MultiMediaItemModel>>.withVideoFilter(): Result<List<MultiMediaItemModel>> = Result.map(this) { list ->
    list.filter { it.galleryItemModel is TourMedia }
}

private fun Result<List<MultiMediaItemModel>>.withAudioFilter(): Result<List<MultiMediaItemModel>> = Result.map(this) { list ->
    list.filter { it.galleryItemModel is MediaItem }
}
