/*
 * Shows a tour's stops as a snapping horizontal carousel next to a child map fragment, and keeps
 * the carousel, the map and audio playback in step. loadTourStops reads the stop list from the
 * host's shared preferences and builds displayStops, in which every kept stop but the last is
 * followed by a type 2 copy. Creating the TourAudioPlayer hands it setUpViews as a callback;
 * setUpViews adds the map fragment, and the map's attachment then triggers setUpCarousel.
 * Snapping, map taps and the details dialog's result all go through applySelection, which writes
 * the selection flags back to shared preferences for the map to reread. Positions and playback
 * state survive recreation through the saved-state bundle.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments

import app.analytics3.AudioEventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentOnAttachListener
import androidx.recyclerview.widget.LinearSnapHelper
import fragments.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.CarouselBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.CarouselView
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.GuidedToursAdapter
import java.io.File
import java.lang.reflect.Type
import androidx.core.view.WindowInsetsCompat
import app.factories.ParkMediaStorage
import app.tours.stops.TourStopsFragment as TourStopsDialog
import app.tours5.CarouselController
import tours.SnapPositionListener
import app.tours5.SnapScrollListener
import app.tours5.TourAudioPlayer
import app.ui2.applyInsetPadding

/**
 * The host must be a GuidedToursActivity, because onAttach casts the context to it and later calls
 * go through that reference.
 */
class TourStopsFragment : BaseFragment(), GuidedToursAdapter.GuidedToursListener,
    ListingScreenMapFragment.TourStopSelectListener, GuidedToursAdapter.AudioClickListener {

    companion object {
        fun newInstance(
            isAudioTour: Boolean,
            parkCode: String,
            parkName: String,
            selectedTourStopExtra: String?,
            startTourWithAudio: Boolean
        ): TourStopsFragment {
            val fragment = TourStopsFragment()
            // These keys are read back by loadTourStops and by the lazy selectedStopId and
            // startWithAudio properties.
            val bundle = Bundle().apply {
                putBoolean("isAudioTour", isAudioTour)
                putString("parkCode", parkCode)
                putString("parkName", parkName)
                putString("extra_selected_stop", selectedTourStopExtra)
                putBoolean("startTourWithAudio", startTourWithAudio)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: CarouselBinding? = null
    private var parkCode: String? = null
    private var parkName: String? = null
    private var isAudioTour: Boolean = false
    private lateinit var snapHelper: LinearSnapHelper
    private var adapter: GuidedToursAdapter? = null
    private var playerFragment: ListingScreenMapFragment? = null

    /**
     * Stops with coordinates have their type, selection flag and local audio path changed in place
     * by loadTourStops.
     */
    private var tourStops: ArrayList<TourStopsResponse> = arrayListOf()
    /**
     * Carousel items: type 1 is a stop and type 2 is a copy placed between two stops. Its indices
     * are the adapter positions used by snappedPosition and applySelection.
     */
    private var displayStops: ArrayList<TourStopsResponse> = arrayListOf()

    lateinit var audioTracking: AudioEventLogger
    private val gson = Gson()
    /**
     * Gson needs the full generic type because the list's element type is erased at runtime.
     */
    private val tourStopListType: Type =
        object : TypeToken<ArrayList<TourStopsResponse>>() {}.type
    private val tourStopType: Type =
        object : TypeToken<TourStopsResponse>() {}.type

    /**
     * Created lazily so releasePlayback can check whether a player exists without creating one.
     */
    private val tourAudioPlayer: Lazy<TourAudioPlayer> = lazy {
        createPlaybackController()
    }
    /**
     * Adapter indices handed to a new GuidedToursAdapter; -1 means none.
     */
    private var expandedIndex = -1
    private var playingIndex = -1
    private var playedIndex = -1
    /**
     * Type of the item at snappedPosition. It is saved and restored with the position so a type 2
     * snap can reselect both neighbouring stops.
     */
    private var snappedType = 1
    /**
     * Each value is read from the arguments once, on first use, and kept for the fragment's
     * lifetime.
     */
    private val selectedStopId: String? by lazy { readSelectedStopExtra() }
    private val startWithAudio: Boolean by lazy { readStartWithAudio() }

    // playback state restored from the saved instance state
    private var progress = 0
    private var duration = 0L
    private var snappedPosition = 0

    private var scrollListener: SnapScrollListener? = null
    /**
     * Set after release so the onDestroyView and onDestroy calls release the player only once.
     * onCreateView clears it when a new view is made.
     */
    private var playbackReleased = false
    private var toursActivity: GuidedToursActivity? = null

    // the carousel is set up once the map fragment is attached
    private val fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
        if (fragment is ListingScreenMapFragment) {
            setUpCarousel()
        }
    }

    /**
     * Throws between onDetach and the next onAttach, when no activity reference is held.
     */
    private fun getRequiredContext(): GuidedToursActivity {
        return checkNotNull(toursActivity) { "GuidedToursActivity is not attached" }
    }

    /**
     * Only valid between onCreateView and onDestroyView, because binding is null outside that
     * span.
     */
    private fun requireBinding(): CarouselBinding {
        return binding!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toursActivity = context as GuidedToursActivity
    }

    override fun onDetach() {
        toursActivity = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CarouselBinding.inflate(inflater, container, false)
        restoreState(savedInstanceState)
        // Stops are loaded, and the lazy player created, before connect is called on it.
        loadTourStops()
        playbackReleased = false
        getPlaybackController().connect(getRequiredContext())
        return requireBinding().root
    }

    private fun getPlaybackController(): TourAudioPlayer {
        return tourAudioPlayer.value
    }

    private fun readSelectedStopExtra(): String? {
        return arguments?.getString("extra_selected_stop", null)
    }

    private fun readStartWithAudio(): Boolean {
        return arguments?.getBoolean("startTourWithAudio", false) ?: false
    }

    /**
     * Called by the map fragment. Matching on ordinal while skipping type 2 copies means the
     * carousel moves to the stop itself, never to the gap item after it.
     */
    override fun onTourStopSelected(stop: TourStopsResponse) {
        val localBinding = binding ?: return
        for (i in displayStops.indices) {
            if (displayStops[i].ordinal == stop.ordinal &&
                displayStops[i].type != 2
            ) {
                snappedPosition = i
                snappedType = displayStops[i].type
                localBinding.carousel.smoothScrollToPosition(i)
                return
            }
        }
    }

    /**
     * If the adapter reports a playing item, the dialog opens on that stop instead of the one
     * asked for. -1 or an out-of-range index falls back to stopId.
     */
    override fun showStopDetails(stopId: String?) {
        if (stopId == null) {
            return
        }

        val parkCode = parkCode ?: return
        val currentPosition = adapter?.playingIndex() ?: -1
        val currentStopId = displayStops.getOrNull(currentPosition)?.id
        val fragment = TourStopsDialog.newInstance(parkCode, getRequiredContext().toursObj.id.orEmpty(), currentStopId ?: stopId)
        // The dialog's tag matches the result key registered in onViewCreated, and its chosen stop
        // comes back through onStopsResult.
        fragment.show(childFragmentManager, "TourStopsFragment")
    }

    override fun onPlayerDismissed() {}

    /** Shows the stops of the host's tour again, as stored for it. */
    fun setTourId(tourId: String?) {
        // Only null is checked; the id itself is not used, and the stops are reread from shared
        // preferences.
        if (binding == null || tourId == null) return
        loadTourStops()
        setUpCarousel()
    }

    override fun onDestroy() {
        releasePlayback()
        super.onDestroy()
    }

    /**
     * Tears down in reverse of setUpCarousel and setUpViews so the carousel, snap helper and map
     * fragment hold no callbacks into this fragment after the view is gone.
     */
    override fun onDestroyView() {
        releasePlayback()
        childFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
        playerFragment?.setTourStopListener(null)
        val carousel = binding?.carousel
        if (carousel != null) {
            val listener = scrollListener
            if (listener != null) {
                carousel.removeOnScrollListener(listener)
            }
            carousel.clearOnScrollListeners()
            carousel.setOnFlingListener(null)
            carousel.setAdapter(null)
        }
        // snapHelper is lateinit and is only assigned once setUpCarousel runs with a park name and
        // code.
        if (this::snapHelper.isInitialized) {
            snapHelper.attachToRecyclerView(null)
        }
        adapter?.stopAudio()
        adapter = null
        scrollListener = null
        playerFragment = null
        super.onDestroyView()
        // Cleared after super so view-related callbacks during super can still reach the binding.
        binding = null
    }

    override fun onStopPlaybackRequested(tourStop: TourStopsResponse) {
        // Pauses only when the stop is flagged as playing, then lets the map redraw its markers.
        if (tourStop.isAudioPlaying) {
            getPlaybackController().pause()
        }
        playerFragment?.refreshTourStops()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved while no adapter exists, so restoreState falls back to its defaults.
        // Those are 0 for the positions and type and -1 for the indices.
        adapter?.apply {
            outState.putInt("snappedPosition", snappedPosition)
            outState.putInt("snappedType", snappedType)
            outState.putInt("expandedItemIndex", expandedIndex())
            outState.putInt("playingItemIndex", playingIndex())
            outState.putInt("playedItemIndex", playedIndex())
            outState.putInt("playingItemProgress", getPlaybackController().getProgress())
            outState.putLong("playingItemDuration", getPlaybackController().getDuration())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val carousel: CarouselView = requireBinding().carousel
        applyInsetPadding(carousel, WindowInsetsCompat.Type.navigationBars())
        // Receives the stop id picked in the details dialog opened by showStopDetails.
        childFragmentManager.setFragmentResultListener(
            "TourStopsFragment",
            viewLifecycleOwner
        ) { _, bundle -> onStopsResult(bundle) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onCreateView has already restored the same bundle. Values read here are used
        // by the next setUpCarousel.
        restoreState(savedInstanceState)
    }

    /**
     * Missing indices fall back to -1, as when the state was saved while no adapter existed.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            snappedPosition = savedInstanceState.getInt("snappedPosition")
            snappedType = savedInstanceState.getInt("snappedType")
            expandedIndex = savedInstanceState.getInt("expandedItemIndex", -1)
            playingIndex = savedInstanceState.getInt("playingItemIndex", -1)
            playedIndex = savedInstanceState.getInt("playedItemIndex", -1)
            progress = savedInstanceState.getInt("playingItemProgress")
            duration = savedInstanceState.getLong("playingItemDuration")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadTourStops() {
        parkCode = arguments?.getString("parkCode")
        parkName = arguments?.getString("parkName")
        isAudioTour = arguments?.getBoolean("isAudioTour")!!

        // When nothing is stored, the previous tourStops list is kept, which is empty on first
        // load.
        if (getRequiredContext().sharedPreferencesStorage.listingMapTourStops != null) {
            tourStops = gson.fromJson<Any>(
                getRequiredContext().sharedPreferencesStorage.listingMapTourStops,
                tourStopListType
            ) as ArrayList<TourStopsResponse>
        }
        displayStops.clear()
        // The last stop with both coordinates gets no copy after it. For stops A, B and C, all
        // with coordinates, displayStops becomes A, A2, B, B2, C. If B has no latitude it is A,
        // A2, C.
        val lastKeptStop = tourStops.lastOrNull {
            !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty()
        }
        for (stop in tourStops) {
            if (stop.latitude.isNullOrEmpty() || stop.longitude.isNullOrEmpty()) {
                continue
            }
            val audioFileUrl = stop.audioFileUrl
            val code = parkCode
            val audSaveFile: File? = if (audioFileUrl != null && code != null) {
                ParkMediaStorage().getFile(audioFileUrl, code, getRequiredContext())
            } else {
                null
            }
            // A downloaded audio file, when present, is recorded on the stop as localAudioUrl.
            if (audSaveFile != null && audSaveFile.exists()) {
                stop.localAudioUrl = audSaveFile.toString()
            }
            if (stop == lastKeptStop) {
                stop.type = 1
                displayStops.add(stop)
                continue
            }
            // every stop but the last is followed by a copy of type 2
            stop.isSelected = stop == tourStops.first()
            stop.type = 1
            displayStops.add(stop)
            // The copy is made by a Gson round trip, so changing its type to 2 leaves the original
            // stop at type 1.
            val jsonStr = gson.toJson(stop, tourStopType)
            val dup = gson.fromJson<TourStopsResponse>(jsonStr, tourStopType)
            dup.type = 2
            displayStops.add(dup)
        }
        (activity as GuidedToursActivity).sharedPreferencesStorage.listingMapTourStops =
            gson.toJson(tourStops, tourStopListType)
        // The list is written back with its new types, flags and local paths before this call. The
        // player is created here so its track count reads a filled displayStops; later calls reuse
        // the same player.
        getPlaybackController()
    }

    /**
     * Needs a binding, an attached activity, a park name and a park code. Without the name or code
     * it only does the stop selection and tracking at the end.
     */
    private fun setUpCarousel() {
        val localBinding = binding ?: return
        val context = toursActivity ?: return
        localBinding.carousel.setNestedScrollingEnabled(false)
        val tourTitle = parkName
        val tourId = parkCode
        if (tourTitle != null && tourId != null) {
            // A RecyclerView already holding a fling listener makes
            // SnapHelper.attachToRecyclerView throw. A repeated setup therefore removes the old
            // listeners first.
            if (localBinding.carousel.onFlingListener != null) {
                localBinding.carousel.setOnFlingListener(null)
                localBinding.carousel.clearOnScrollListeners()
            }
            snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(localBinding.carousel)
            localBinding.carousel.setSnapHelper(snapHelper)
            val listener = object : SnapPositionListener {
                override fun onSnapped(position: Int) {
                    updateSnappedSelection(localBinding, context, position)
                }
            }
            scrollListener = SnapScrollListener(
                snapHelper,
                SnapScrollListener.ScrollMode.NOTIFY_ON_SCROLL_STATE_IDLE,
                listener
            )
            localBinding.carousel.addOnScrollListener(scrollListener!!)
            adapter?.stopAudio()
            val fadeAlphaListener = { alpha: Float -> updateFadeAlpha(localBinding, alpha) }
            // The saved indices, progress and duration are passed in so the new adapter resumes
            // the previous expanded and playing state. Audio autostart needs both the flag and a
            // preselected stop.
            val newAdapter = GuidedToursAdapter(
                context, isAudioTour, startWithAudio && selectedStopId != null,
                tourTitle, tourId, displayStops, context, context.presenter,
                this, this, getPlaybackController(),
                expandedIndex, playingIndex,
                playedIndex, progress, duration,
                fadeAlphaListener
            )
            adapter = newAdapter
            newAdapter.attachTo(localBinding.carousel)
            val currentAdapter = adapter
            if (currentAdapter != null) {
                val carouselController = CarouselController(
                    context,
                    localBinding.carousel,
                    currentAdapter
                )
                carouselController.configure(0, false, false)
                carouselController.setScrollEnabled(false)
            }
            // At position 0 a one-pixel scroll is made instead, since smooth scrolling to the
            // current first item would not move the carousel.
            if (snappedPosition > 0) {
                localBinding.carousel.smoothScrollToPosition(snappedPosition)
            } else {
                localBinding.carousel.smoothScrollBy(1, 0)
            }
            // Selection is applied right away and is not left to wait for the snap callback, which
            // only comes after scrolling.
            applySelection(displayStops, snappedPosition, snappedType)
            scrollToPosition(snappedPosition)
        }
        // A preselected stop from the arguments takes priority over tracking the first stop.
        val stopId = selectedStopId
        if (stopId != null) {
            selectStopById(stopId)
            return
        }
        if (displayStops.getOrNull(0)?.type == 1) {
            val firstId = displayStops.firstOrNull()?.id
            if (firstId != null) {
                context.tourScreenTracking.selectTourStop(firstId)
            }
        }
    }

    /**
     * Posting waits for the next layout pass, so the view at the position can be found and pulled
     * exactly onto the snap point.
     */
    private fun scrollToPosition(position: Int) {
        val localBinding = binding ?: return
        scrollListener?.setLastPosition(position)
        localBinding.carousel.post(object : Runnable {
            override fun run() {
                scrollToSnapPosition(localBinding, position, this@TourStopsFragment)
            }
        })
    }

    /**
     * Called by SnapScrollListener with the snapped adapter position; -1 leaves the selection
     * unchanged.
     */
    private fun updateSnappedSelection(
        localBinding: CarouselBinding,
        context: GuidedToursActivity,
        position: Int
    ) {
        for (i in displayStops.indices) {
            if (position > -1) {
                displayStops[i].isSelected = i == position
            }
        }
        if (displayStops.isNotEmpty() && position > -1) {
            snappedPosition = position
            snappedType = displayStops[position].type
            applySelection(displayStops, position, displayStops[position].type)
        }
        // The divider is shown at alpha 0.7 and made clickable only while the snapped item is
        // playing audio.
        if (adapter?.isAudioPlaying(position) == true) {
            localBinding.divider.animate().alpha(0.7f).setDuration(200).start()
            localBinding.divider.isClickable = true
        } else {
            localBinding.divider.animate().alpha(0f).setDuration(200).start()
            localBinding.divider.isClickable = false
        }
        val selectedStop = displayStops.getOrNull(position)
        // Only type 1 items are tracked, so snapping onto a gap copy reports nothing.
        if (selectedStop != null && selectedStop.type == 1) {
            val stopId = displayStops[position].id
            if (stopId != null) {
                context.tourScreenTracking.selectTourStop(stopId)
            }
        }
    }

    /**
     * Measures how far the view is from the snap helper's target and scrolls by that amount. The
     * call is skipped when both offsets are already zero.
     */
    private fun scrollToSnapPosition(
        localBinding: CarouselBinding,
        position: Int,
        fragment: TourStopsFragment
    ) {
        val lm = localBinding.carousel.layoutManager ?: return
        // Returns quietly when the item has not been laid out yet.
        val view = lm.findViewByPosition(position) ?: return
        val distance = fragment.snapHelper.calculateDistanceToFinalSnap(
            localBinding.carousel.layoutManager!!,
            view
        )
        if (distance == null || distance[0] != 0 || distance[1] != 0) {
            localBinding.carousel.scrollBy(distance!![0], distance[1])
        }
    }

    /**
     * Passed to the TourAudioPlayer as a callback. The first run adds a new map fragment; after
     * recreation the existing one is found by its tag.
     */
    private fun setUpViews() {
        val localBinding = binding
        if (localBinding != null && toursActivity != null && isAdded) {
            // The display list is written to shared preferences before the map fragment is created
            // so the map reads the current items.
            if (childFragmentManager.fragments.isEmpty() && playerFragment == null) {
                getRequiredContext().sharedPreferencesStorage.listingMapTourStopsCustomList =
                    gson.toJson(displayStops, tourStopListType)
                playerFragment = ListingScreenMapFragment.newInstance(
                    "guidedToursActivity",
                    null, parkName, null, parkCode,
                    isAudioTour, expandedIndex, selectedStopId, false
                )
            } else if (playerFragment == null) {
                // A map fragment restored after recreation is already attached, so the carousel is
                // set up here.
                playerFragment = childFragmentManager.findFragmentByTag(
                    ListingScreenMapFragment::class.java.simpleName
                ) as? ListingScreenMapFragment
                // A restored fragment is already attached, so the attach listener will not fire
                // for it.
                if (playerFragment != null) {
                    setUpCarousel()
                }
            }
            val fragment = playerFragment
            // The transaction is skipped after the state has been saved, since committing then
            // throws IllegalStateException.
            if (fragment != null && !childFragmentManager.isStateSaved) {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.frame, fragment,
                        ListingScreenMapFragment::class.java.simpleName
                    )
                    .commit()
                fragment.setTourStopListener(this)
            }
            // Removing before adding stops repeated calls from registering the listener twice.
            childFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
            childFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
        }
    }

    /**
     * Does nothing if the player was never created, the activity is detached, or it was already
     * released.
     */
    private fun releasePlayback() {
        val context = toursActivity
        if (context != null && tourAudioPlayer.isInitialized() && !playbackReleased) {
            getPlaybackController().release(context)
            playbackReleased = true
        }
    }

    private fun createPlaybackController(): TourAudioPlayer {
        val toursData: ToursDataResponse = getRequiredContext().toursObj
        // Counts only type 1 stops with a local or remote audio URL, so copies are not counted
        // twice. For A, A2, B, B2, C with audio on A and C the count is 2.
        val totalItemCount = displayStops.count { stop ->
            stop.type == 1 &&
                (!stop.localAudioUrl.isNullOrEmpty() || !stop.audioFileUrl.isNullOrEmpty())
        }
        return TourAudioPlayer(toursData, totalItemCount, parkCode, audioTracking, ::setUpViews)
    }

    /**
     * Scales the divider's alpha to at most 0.7; an alpha of 0.5 gives 0.35. It stays clickable
     * while any alpha remains.
     */
    private fun updateFadeAlpha(binding: CarouselBinding, alpha: Float) {
        binding.divider.alpha = 0.7f * alpha
        binding.divider.isClickable = alpha > 0
    }

    private fun onStopsResult(bundle: Bundle) {
        val selectedStopId = bundle.getString("result_tour_stops") ?: return
        selectStopById(selectedStopId)
    }

    /**
     * Clears every flag, then selects the center. For a type 2 center it selects both neighbours
     * instead. With A, A2, B, B2, C, center 1 selects A at 0 and B at 2.
     */
    private fun applySelection(
        list: ArrayList<TourStopsResponse>?,
        center: Int,
        centerType: Int?
    ) {
        if (list.isNullOrEmpty()) return
        for (item in list) item.isSelected = false
        if (centerType != 2) {
            if (center >= 0) list[center].isSelected = true
        } else if (center > 0) {
            // a type 2 item selects the stops on both sides of it
            list[center - 1].isSelected = true
            // A type 2 item is never first or last in displayStops, so both neighbours exist.
            list[center + 1].isSelected = true
        }

        // The map fragment reads this list from shared preferences when refreshed, so the write
        // must come before refreshTourStops.
        getRequiredContext().sharedPreferencesStorage.listingMapTourStopsCustomList =
            gson.toJson(list, tourStopListType)
        playerFragment?.refreshTourStops()
    }

    private fun selectStopById(stopId: String) {
        // Returns when no item has this id.
        val targetIndex = displayStops.indexOfFirst { it.id == stopId }
            .takeIf { it >= 0 && it <= displayStops.lastIndex } ?: return
        selectPosition(targetIndex, displayStops[targetIndex].type)
        if (displayStops[targetIndex].type == 1) {
            val id = displayStops[targetIndex].id
            if (id != null) {
                getRequiredContext().tourScreenTracking.selectTourStop(id)
            }
        }
    }

    /**
     * Jumps without animation, then posts the fine snap correction.
     */
    fun selectPosition(position: Int, type: Int) {
        val localBinding = binding ?: return
        // Out-of-range positions fall back to 0. With five items, 7 or -1 selects item 0, while
        // type is stored as given.
        snappedPosition = if (position < 0 || position > displayStops.lastIndex) 0 else position
        snappedType = type
        applySelection(displayStops, snappedPosition, type)
        localBinding.carousel.scrollToPosition(snappedPosition)
        scrollToPosition(snappedPosition)
    }
}
