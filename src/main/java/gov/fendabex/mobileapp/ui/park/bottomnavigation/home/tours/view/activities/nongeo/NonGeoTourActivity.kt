/*
 * Shows a tour's stops in a snapping carousel, with a pager of stop images that follows the
 * carousel. Each successful tour state from the view model rebuilds the gallery pages when the
 * image URLs change. The state is then submitted to the carousel adapter, and after that submit
 * the screen scrolls once to the requested stop or the first stop. scrollToStop jumps both views
 * to a position and then attaches the one listener that mirrors the carousel's scrolling onto the
 * pager through fake drags. Stop changes and place selections go to the view model, and choosing a
 * place that is not playing may first ask for notification permission.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding.CarouselFabBinding
import androidx.core.view.WindowInsetsCompat
import app.ui2.applyInsetMargins
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour.Stop
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour.Stop.Direction
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour.Stop.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.TourPagerAdapter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.TourAdapter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.TourStopListener
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment
import javax.inject.Inject
import analytics.AnalyticsTracker as NonGeoTourRouter
import app.core.base.TourPlaybackNotifier
import app.resources2.Result
import app.tours.stops.TourStopsFragment

class NonGeoTourActivity : BaseActivity() {
    companion object

    private var stopsAdapter: TourAdapter? = null
    private var galleryAdapter: TourPagerAdapter? = null
    private var imageUrls: List<String?> = emptyList()
    /**
     * The mirroring listener that is currently attached to the carousel, kept so resetCarousel can
     * remove it before a new one is added.
     */
    private var mirrorScrollListener: RecyclerView.OnScrollListener? = null
    private val binding by lazy { CarouselFabBinding.inflate(layoutInflater) }

    @Inject lateinit var nonGeoTourRouter: NonGeoTourRouter
    @Inject lateinit var viewModelFactory: NonGeoTourViewModel.AssistedFactory

    /**
     * The view model is built on first access from the assisted factory, with intent extras as its
     * params.
     */
    private val viewModel by viewModels<NonGeoTourViewModel> {
        NonGeoTourViewModel.provideFactory(
            viewModelFactory,
            this,
            NonGeoTourViewModel.Params(
                parkCode = parkCode,
                tourId = tourGuideId,
                startWithAudio = startTourWithAudio,
                selectedStopId = selectedStopId,
            ),
        )
    }

    /**
     * Each extra is read from the intent on first use, and is null (or false for the Boolean) when
     * missing.
     */
    private val parkCode: String? by lazy {
        intent.getStringExtra("parkCode")
    }
    private val tourGuideId: String? by lazy {
        intent.getStringExtra("tour_guide_id")
    }
    private val selectedStopId: String? by lazy {
        intent.getStringExtra("selected_stop_id")
    }
    private val startTourWithAudio: Boolean by lazy {
        intent.getBooleanExtra("startTourWithAudio", false)
    }

    /**
     * A plain field, so a recreated activity starts at false again and repeats the initial scroll.
     */
    private var autoStarted = false
    private val stopCallbacks by lazy { createStopCallbacks() }

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handleNotificationResult(granted)
        }

    /**
     * Forwards every event to the view model's adapterListener. onPlaceSelected first asks for
     * notification access when the place's media is null or not playing.
     */
    private fun createStopCallbacks(): TourStopListener {
        val delegate = viewModel.adapterListener
        return object : TourStopListener {
            override fun onLoading() = delegate.onLoading()
            override fun onLoaded() = delegate.onLoaded()
            override fun onError() = delegate.onError()
            override fun onEmpty() = delegate.onEmpty()
            override fun onPlaceSelected(stop: Place) {
                if (stop.media?.isPlaying != true) {
                    requestNotificationAccess()
                }
                viewModel.adapterListener.onPlaceSelected(stop)
            }
            override fun onZoomChanged(zoom: Float) = delegate.onZoomChanged(zoom)
            override fun onRotationChanged(rotation: Float) = delegate.onRotationChanged(rotation)
        }
    }

    /**
     * The permission prompt only opens when TourPlaybackNotifier.shouldNotify returns true for
     * this activity.
     */
    private fun requestNotificationAccess() {
        if (TourPlaybackNotifier.shouldNotify(this)) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * A denial does nothing. A grant refreshes all playback notifications.
     */
    private fun handleNotificationResult(granted: Boolean) {
        if (granted) {
            TourPlaybackNotifier.refreshAll()
        }
    }

    /**
     * Scans forward from the stop after currentIndex and returns the image of the first Place it
     * meets, even if that image is null. For stops [Place A, Direction, Direction, Place B], index
     * 1 or 2 gives B's image. A Direction after the last Place gives null.
     */
    private fun findNextPlaceImage(
        stops: List<Stop>,
        currentIndex: Int,
    ): DataParkImageResponse? {
        for (i in (currentIndex + 1) until stops.size) {
            val nextStop = stops[i]
            if (nextStop is Place) {
                return nextStop.image
            }
        }
        return null
    }

    /**
     * Does nothing when the tour has no stop list. For stops [Place A, Direction, Place B], the
     * gallery gets pages for A, B and B.
     */
    private fun populateStops(tour: Tour) {
        tour.stops?.let { stops ->
            // Map each place directly. For each direction, find the *next* place.
            val imagesPerStop =
                stops.mapIndexed { index, stop ->
                    when (stop) {
                        is Place -> stop.image
                        is Direction -> findNextPlaceImage(stops, index)
                    }
                }
            // Index-aligned with stops, with one entry per stop, and null where there is no image.
            // Tour updates that keep the images, such as playback progress, keep the gallery pages.
            val urls = imagesPerStop.map { it?.url }
            // List equality compares the URLs element by element. So an update whose stop images
            // are the same, in the same order, keeps the existing gallery fragments.
            if (urls == imageUrls) return
            imageUrls = urls

            galleryAdapter?.setFragments(
                stops.mapIndexed { index, stop ->
                    when (stop) {
                        is Place -> ParkImageFragment.newInstance(stop.image, parkCode)
                        is Direction -> ParkImageFragment.newInstance(imagesPerStop[index], parkCode)
                    }
                },
            )
        }
    }

    /**
     * The callback runs after the list diff is committed, so scrollToStop can find the new
     * positions. It runs on every submit, but autoStarted limits its effect to the first one.
     */
    private fun refreshStopsAdapter(tour: Tour) {
        stopsAdapter?.submitList(tour.stops) {
            autoStartFirstStop(tour)
        }
    }

    /**
     * autoStarted becomes true after the first attempt, even when scrollToStop found no matching
     * stop.
     */
    private fun autoStartFirstStop(tour: Tour) {
        if (autoStarted) return

        // A local copy, because a lazy delegated property cannot be smart-cast to non-null.
        val selectedStopId = selectedStopId

        if (selectedStopId != null) {
            scrollToStop(selectedStopId)
        } else {
            tour.stops?.firstOrNull()?.id?.let(::scrollToStop)
        }
        autoStarted = true
    }

    /**
     * Loading and Error states change nothing, so the screen keeps showing the last successful
     * tour.
     */
    private fun handleTourState(state: Result<Tour>) {
        when (state) {
            is Result.Success -> {
                populateStops(state.data)
                refreshStopsAdapter(state.data)
            }
            is Result.Loading,
            is Result.Error,
            -> Unit
        }
    }

    /**
     * The stop id is read from the "result_tour_stops" entry. A result without it is ignored.
     */
    private fun onStopsFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        val stopId = result.getString("result_tour_stops") ?: return
        scrollToStop(stopId)
    }

    /**
     * The primary button goes back and the secondary button opens the stop list. Both get margins
     * for the navigation bar insets.
     */
    private fun setupFab(): FloatingActionButton {
        binding.primaryButton.apply {
            setOnClickListener { viewModel.navigateBack() }
            applyInsetMargins(this, WindowInsetsCompat.Type.navigationBars())
        }

        return binding.secondaryButton.apply {
            setOnClickListener { showTourStops() }
            applyInsetMargins(this, WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Needs both the tour id and the park code. The sheet is given the id of the stop that is
     * playing now.
     */
    private fun showTourStops() {
        val tourGuideId = tourGuideId ?: return
        val parkCode = parkCode ?: return
        TourStopsFragment
            .newInstance(
                parkCode = parkCode,
                tourId = tourGuideId,
                stopID = viewModel.findPlayingStopId(),
            ).show(supportFragmentManager, "TourStopsFragment")
    }

    /**
     * Places with a null or blank transcript open no dialog.
     */
    fun showAudioDescription(place: Place) {
        if (place.audioTranscript.isNullOrBlank()) return
        AudioTranscriptionFragment
            .newInstance(
                audioTranscription = place.audioTranscript,
                parkCode = parkCode,
            ).show(supportFragmentManager, "AudioTranscriptionFragment")
    }

    /**
     * Reads the tour that the view model currently holds. It returns without effect if no tour is
     * loaded, the tour has no stops, or no stop has this id.
     */
    private fun scrollToStop(stopId: String) {
        val tour = viewModel.tourState.value?.getOrNull() ?: return
        val stops = tour.stops ?: return
        val position = stops.indexOfFirst { it.id == stopId }.takeIf { it != -1 } ?: return

        with(binding) {
            // This removes the previous mirroring listener, so each scrollToStop leaves exactly one
            // mirroring listener. The jump below is not played on the pager as a drag; the pager is set
            // directly, without animation.
            resetCarousel(pager, carousel)
            carousel.scrollToPosition(position)
            // false makes the pager land on the page at once rather than animate there.
            pager.setCurrentItem(position, false)
            // The new listener's lastStopPosition starts at NO_POSITION. Its first settled
            // position is therefore always reported, even if it equals this jump's position.
            attachScrollListener(pager, carousel) { viewModel.selectStop(it) }
        }

        // Reported here directly, because the listener only reports positions after a later scroll
        // settles.
        viewModel.selectStop(position)
    }

    private fun resetCarousel(
        pager: ViewPager2,
        recyclerView: RecyclerView,
    ) {
        mirrorScrollListener?.let(recyclerView::removeOnScrollListener)
        mirrorScrollListener = null
        // Closes any fake drag that mirroring left open, so it does not carry over to the next
        // jump.
        pager.endFakeDrag()
    }

    private fun attachScrollListener(
        pager: ViewPager2,
        recyclerView: RecyclerView,
        onStopChanged: (position: Int) -> Unit,
    ) {
        // The cast throws if the carousel does not use a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Captured by the listener, so each attached listener keeps its own last reported
        // position.
        var lastStopPosition = RecyclerView.NO_POSITION
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // When the carousel settles, the fake drag ends so the pager can settle on a
                    // page too.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (pager.isFakeDragging) pager.endFakeDrag()
                    }

                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                    // The result is NO_POSITION when no item is fully visible. Such a result, or a
                    // repeat of the last reported position, is not passed on.
                    val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val positionHasChanged = currentPosition != RecyclerView.NO_POSITION && currentPosition != lastStopPosition
                    if (positionHasChanged) {
                        lastStopPosition = currentPosition
                        onStopChanged(currentPosition)
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Mirror the carousel's horizontal scroll onto the gallery pager.
                    if (!pager.isFakeDragging) {
                        pager.beginFakeDrag()
                    }

                    // ViewPager2 drags toward the previous page for positive offsets. Negating dx
                    // makes a carousel scroll toward later stops move the pager toward later
                    // pages, and the reverse for earlier ones.
                    pager.fakeDragBy(-dx.toFloat())
                }
            }.also { mirrorScrollListener = it },
        )
    }

    private fun setupViews() {
        binding.apply {
            val snapHelper = PagerSnapHelper()
            val stopsAdapter =
                TourAdapter(
                    callbacks = stopCallbacks,
                    onExploreClicked = viewModel::openStop,
                    onMapRouteClicked = viewModel::openStopOnMap,
                    onAudioDescriptionClicked = ::showAudioDescription,
                )
            stopsAdapter
                .also { this@NonGeoTourActivity.stopsAdapter = it }
                .also { tourAdapter ->
                    carousel.apply {
                        setNestedScrollingEnabled(false)
                        // PagerSnapHelper makes each fling settle on a single stop.
                        snapHelper.attachToRecyclerView(this)
                        setSnapHelper(snapHelper)
                        adapter = tourAdapter
                    }
                }
            galleryAdapter =
                TourPagerAdapter(this@NonGeoTourActivity).also { gallery ->
                    pager.apply {
                        adapter = gallery
                        // Keeps one page on each side of the current page created.
                        offscreenPageLimit = 1
                        isUserInputEnabled = false
                        setPageTransformer(TourPagerAdapter.SlidePageTransformer())
                    }
                }
        }
    }

    /**
     * The stop list sheet's result arrives under the "TourStopsFragment" key. The listener is tied
     * to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.tourState.observe(this, ::handleTourState)
        supportFragmentManager.setFragmentResultListener(
            "TourStopsFragment",
            this,
            ::onStopsFragmentResult,
        )
    }

    /**
     * The router is set before any observation. LiveData only delivers once the activity is
     * started, so the adapters made by setupViews already exist when the first state arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.setRouter(nonGeoTourRouter)
        observeViewModel()
        setupFab()
        setupViews()
    }

    /**
     * Detaches the mirroring listener and drops both adapters. After this, calls such as
     * galleryAdapter?.setFragments do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.apply {
            resetCarousel(pager, carousel)
            galleryAdapter?.clearFragments()
            stopsAdapter = null
            galleryAdapter = null
        }
    }
}
