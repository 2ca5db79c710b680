/*
 * Plays one audio or video item through a media3 MediaController connected to MediaPlayerService,
 * picking the item from the "params" or "mediaURL" intent extras. onCreate reads the extras and
 * inflates the layout. onStart watches ConnectivityMonitor and either shows the low-data banner or
 * builds the controller asynchronously; attachPlayer then runs once the controller future
 * completes. onStop releases the controller, so each start connects again. A one-shot ticker
 * reports to the presenter once playback passes 10 seconds, and a seek back under 10 seconds
 * re-arms it.
 */
package gov.fendabex.mobileapp.ui.mediaplayer.view

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tracking.ScreenTracking
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.audiodescription.AudioDescriptionFragment
import app.audiodescription.AudioDescriptionParams
import app.compose.LowDataModeBanner
import com.google.common.util.concurrent.ListenableFuture
import app.ui.binding.VideoPlayerBinding
import app.ui2.setDebouncedClickListener
import app.amenities2.MediaItem as AudioGalleryItemModel
import app.amenities2.TimedItem
import app.amenities2.TourMedia
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.mediaplayer.MediaPlayerService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import app.media.mapper.isCurrentItem
import app.media.mapper.toMediaItem
import app.media.mapper.toMediaItemWithUrl
import app.network2.ConnectivityMonitor
import app.network2.reasonOf
import app.park.images.ItemColorPalette
import app.theme3.applyNpsTheme as NpsTheme
import app.search.event.SearchEventHandler

class MediaPlayerActivity : BaseActivity() {

    /**
     * These lateinit fields must be assigned before presenter is first read, because
     * createPresenter returns one of them and reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var multimediaParkTracking: SearchEventHandler.Park
    lateinit var multimediaPlaceTracking: SearchEventHandler.Place
    lateinit var multimediaThingsToDoTracking: SearchEventHandler.ThingsToDo
    lateinit var multimediaVisitorCenterTracking: SearchEventHandler.VisitorCenter
    lateinit var multimediaWhereToStayTracking: SearchEventHandler.WhereToStay
    lateinit var multimediaDefaultTracking: SearchEventHandler.Default

    /**
     * Holds the active ticker subscription, and is null whenever ticks are not being observed.
     */
    private var positionSubscription: Disposable? = null
    /**
     * Lives from onStart to onStop, and is disposed in onStop.
     */
    private var statusSubscription: Disposable? = null
    /**
     * This is the only path to the player. releasePlayer does not null it, so after a release the
     * future stays done and isControllerDetached relies on playerView.player being cleared to ask
     * for a reconnect.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Indexes TourMedia.versions, and is clamped before indexing audioDescriptionsUrl, which may
     * be shorter.
     */
    private var selectedTrackIndex: Int = 0
    /**
     * Decides, in attachPlayer and in the ticker, whether the media is handled as audio, video or
     * a plain URI.
     */
    private var currentItem: TimedItem? = null

    // Emits the playback position in seconds once playing has passed the first 10 seconds.
    private val tickObservable: Observable<Long> = Observable
        .interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .filter { playerOrNull?.isPlaying ?: false }
        .map { TimeUnit.MILLISECONDS.toSeconds(playerOrNull?.currentPosition ?: 0) }
        .filter(MinimumPositionPredicate)
        .doOnNext {
            // The same ticker reports a TourMedia with onSearchSuggestion and any other item with
            // onSearchHint, passing the current mediaURL.
            when (currentItem) {
                is TourMedia -> presenter?.onSearchSuggestion(mediaURL)
                else -> presenter?.onSearchHint(mediaURL)
            }
        }
    /**
     * Set to null by releaseTicker after the first emission, so subscribePositionTicks then
     * subscribes to nothing until a seek re-arms it.
     */
    private var positionObservable: Observable<Long>? = tickObservable
    /**
     * Set in readIntentExtras and replaced by playSelectedTrack when the user switches version or
     * audio description.
     */
    private var mediaURL: String = ""

    /**
     * When true, playSelectedTrack plays from versions, and when false it plays from
     * audioDescriptionsUrl.
     */
    private var audioListSelected: Boolean = true
    private val audioHelper by lazy { ItemColorPalette(this) }
    /**
     * Stays null when the intent has no MediaPlayerParams, so every presenter call is skipped.
     */
    private val presenter: SearchEventHandler? by lazy { createPresenter() }
    private lateinit var binding: VideoPlayerBinding
    private val playerListener = object : Player.Listener {

        // READY reveals the player and controller, and BUFFERING shows the spinner and hides the
        // controller.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.progressBar.visibility = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                    binding.playerView.showController()
                }

                Player.STATE_BUFFERING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.playerView.hideController()
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // Re-arms the ticker only when it was already spent. For example, after the report at
            // 10 s, a seek from 45 s to 3 s sets positionObservable again, and the report repeats
            // when playback passes 10 s.
            if (TimeUnit.MILLISECONDS.toSeconds(newPosition.positionMs) < 10 &&
                positionObservable == null &&
                reason == Player.DISCONTINUITY_REASON_SEEK
            ) {
                positionObservable = tickObservable
                subscribePositionTicks()
            }
        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
            // Non-empty overrides mean a track was chosen explicitly, for example from the
            // subtitle button.
            if (parameters.overrides.isNotEmpty()) {
                presenter?.onSearchSubmitted()
            }
        }

    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // With no fragment on the back stack, ticks and the controller are torn down before super
        // finishes the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            subscribePositionTicks(false)
            releaseController()
        }
        super.onBackPressed()
    }

    /**
     * Same teardown as the back path, so the ticker and controller are released even when the
     * activity ends another way.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscribePositionTicks(false)
        releaseController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because it fills currentItem and mediaURL, which attachPlayer and
        // prepareMedia read later.
        readIntentExtras()
        val params = intent.getParcelableExtra("params") as? MediaPlayerParams
        params?.let {
            presenter?.onSearchResult(
                it.parkCode,
                ScreenTracking.ParkEntity.Default(it.multimedia.title, it.multimedia.id),
            )
        }

        setupBinding()
    }

    override fun onPause() {
        super.onPause()
        // Ticks stop while the activity is paused, and onResume subscribes again.
        subscribePositionTicks(false)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, before ticks restart.
        presenter?.endSession()
        subscribePositionTicks()
    }

    override fun onStart() {
        super.onStart()
        subscribeToPlaybackStatus()
        // A non-null reason means connectivity is restricted, so the controller is released and
        // the banner shown instead of connecting.
        return reasonOf(ConnectivityMonitor.instance.currentState)?.let {
            releaseController()
            showLowDataBanner(it)
        } ?: run {
            showPlayerView()
            // Skips connecting while a controller future is still pending, so repeated starts do
            // not build a second controller.
            if (isControllerDetached()) connectController()
        }
    }

    override fun onStop() {
        super.onStop()
        // The connectivity subscription is dropped before the controller is released, so a late
        // status can't reconnect after stop.
        statusSubscription?.dispose()
        statusSubscription = null
        releasePlayer()
    }

    /**
     * Runs on the main executor when the controller future completes. It does nothing if the
     * future was cancelled, because playerOrNull is then null.
     */
    private fun attachPlayer() {
        playerOrNull?.let { player ->
            player.addListener(playerListener)
            binding.playerView.player = player
            binding.playerView.controllerHideOnTouch = false

            // AudioGalleryItemModel gets the audio layout and TourMedia gets the video layout.
            // Anything else, including a null item, plays mediaURL directly.
            when (val item = currentItem) {
                is AudioGalleryItemModel -> showAudioItem(item)
                is TourMedia -> showVideoItem(item)
                else -> loadFromUri()
            }
        }
    }

    /**
     * Fills the overlay texts and optional buttons, then prepares the item using the URL from the
     * intent, not a chosen version.
     */
    private fun showVideoItem(u: TourMedia) {
        showVideoTitle(u.title)
        showCredit(u.mediaDescription)
        showSubtitle(u.credit)
        setupAudioToggle(u)
        showSubtitleIcon(u.subtitlesList.map { it.url })
        showTrackSelectorButton(u)
        // The player's own subtitle button is enabled only when the item has subtitle tracks.
        if (u.subtitlesList.isNotEmpty()) {
            binding.playerView.setShowSubtitleButton(true)
        }

        prepareMedia(
            mediaItem = u.toMediaItemWithUrl(mediaURL),
        )
    }

    /**
     * Colours the background and shutter from the palette. A show timeout of 0 keeps the
     * controller on screen instead of auto-hiding it.
     */
    private fun showAudioItem(item: AudioGalleryItemModel) {
        val itemColor = audioHelper.colorFor(item)
        binding.audioContentIcon.visibility = View.VISIBLE
        binding.playerView.controllerHideOnTouch = false
        binding.playerView.controllerShowTimeoutMs = 0
        binding.root.setBackgroundColor(itemColor)
        binding.playerView.setShutterBackgroundColor(itemColor)
        showTitle(item.title)
        showCredit(item.getMediaDescription())
        showSubtitle(item.getCredit())
        // The details button appears only when the transcript has non-blank text.
        if (item.getTranscript().isNullOrBlank().not()) {
            showDetailsButton(
                AudioDescriptionParams(
                    text = item.getTranscript(),
                    backgroundColor = itemColor,
                ),
            )
        }

        prepareMedia(mediaItem = item.toMediaItem())
    }

    private fun setupAudioToggle(u: TourMedia) {
        // The toggle stays hidden unless the item has at least one audio description URL.
        if (u.audioDescriptionsUrl.isNotEmpty()) {
            findViewById<ImageView?>(R.id.audio_desc_check_box)?.apply {
                visibility = View.VISIBLE
                setOnClickListener { onAudioToggleClicked(u, this, it) }
            }
        }
    }

    /**
     * No future or a cancelled future counts as detached. A pending future does not, which avoids
     * a duplicate connect. A done future is detached once releasePlayer has cleared the view's
     * player.
     */
    private fun isControllerDetached(): Boolean {
        val future = controllerFuture ?: return true
        return when {
            future.isCancelled -> true
            !future.isDone -> false
            else -> binding.playerView.player == null
        }
    }

    /**
     * Flips the source list and replays at the current position. The view is selected while audio
     * descriptions play.
     */
    private fun onAudioToggleClicked(u: TourMedia, view: ImageView, clicked: View) {
        audioListSelected = !audioListSelected
        playSelectedTrack(u)
        view.isSelected = !audioListSelected
        if (!audioListSelected) {
            presenter?.onSearchCleared()
        }
    }

    /**
     * Does nothing if no controller was ever requested.
     */
    private fun releasePlayer() {
        val future = controllerFuture ?: return
        binding.playerView.player = null
        MediaController.releaseFuture(future)
    }

    /**
     * Builds the controller asynchronously against MediaPlayerService. The result is picked up
     * only through the listener that calls attachPlayer.
     */
    private fun connectController() {
        val sessionToken = SessionToken(
            this,
            ComponentName(this, MediaPlayerService::class.java),
        )
        controllerFuture = MediaController.Builder(this, sessionToken).buildAsync().also { future ->
            future.addListener({ attachPlayer() }, ContextCompat.getMainExecutor(this))
        }
    }

    /**
     * Hides every player view and renders the Compose banner. The composition is disposed when the
     * view tree's lifecycle is destroyed.
     */
    private fun showLowDataBanner(reason: ConnectivityMonitor.ConnectionState.RestrictionReason) {
        binding.playerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.audioContentIcon.visibility = View.GONE
        binding.lowDataModeBanner.visibility = View.VISIBLE
        binding.lowDataModeBanner.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.lowDataModeBanner.setContent {
            NpsTheme {
                LowDataModeBanner(Modifier.padding(16.dp), reason)
            }
        }
    }

    private fun showTrackSelectorButton(u: TourMedia) {
        // The quality selector is shown only when the item lists versions.
        if (u.versions.isNotEmpty()) {
            findViewById<View>(R.id.exo_settings)?.apply {
                visibility = View.VISIBLE
                setDebouncedClickListener { showTrackDialog(u, it) }
            }
        }
    }

    private fun showTrackDialog(u: TourMedia, view: View) {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.exo_media_track_selection_title)
            // Dialog rows follow versions order, so the row index doubles as selectedTrackIndex.
            val items = u.versions.map { it.qualityLabel }.toTypedArray()
            setSingleChoiceItems(
                items,
                selectedTrackIndex,
                { dialog, which -> onTrackSelected(u, dialog, which) },
            )
        }.create().show()
    }

    private fun onTrackSelected(u: TourMedia, dialog: DialogInterface, which: Int) {
        // Reports the chosen row index as text before switching tracks, then closes the dialog.
        presenter?.onSearchTextChanged(which.toString())
        selectedTrackIndex = which
        playSelectedTrack(u)
        dialog.cancel()
    }

    private fun showSubtitleIcon(subtitles: List<String>) {
        if (subtitles.isNotEmpty()) {
            // Only makes the icon visible and attaches no click handling.
            findViewById<ImageView?>(R.id.exo_subtitle)?.apply { visibility = View.VISIBLE }
        }
    }

    private fun playSelectedTrack(u: TourMedia) {
        // Returns without a player. The current position is kept so the new URL resumes at the
        // same point.
        val position = playerOrNull?.currentPosition?.coerceAtLeast(-1L) ?: return
        val url = when (audioListSelected) {
            true -> u.versions[selectedTrackIndex].url

            else -> u.audioDescriptionsUrl[selectedTrackIndex.coerceAtMost(u.audioDescriptionsUrl.lastIndex)]
        }

        // Stored so that later ticker reports carry the URL now playing.
        mediaURL = url
        prepareMedia(
            mediaItem = u.toMediaItemWithUrl(url),
            position = position,
        )
    }

    private fun showVideoTitle(title: String) {
        // Blank titles leave the view hidden. The view is looked up nullably because the layout
        // may not contain it.
        if (title.isBlank().not()) {
            findViewById<TextView?>(R.id.exo_video_title).apply {
                this?.text = title
                this?.visibility = View.VISIBLE
            }
        }
    }

    private fun showSubtitle(text: String) {
        // Shown only for non-blank text.
        if (text.isBlank().not()) {
            findViewById<TextView?>(R.id.exo_subtitle_view).apply {
                this?.text = text
                this?.visibility = View.VISIBLE
            }
        }
    }

    private fun showCredit(text: String) {
        // Shown only for non-blank text.
        if (text.isBlank().not()) {
            findViewById<TextView?>(R.id.exo_credit_view).apply {
                this?.text = text
                this?.visibility = View.VISIBLE
            }
        }
    }

    private fun showDetailsButton(d: AudioDescriptionParams) {
        // The click listener is debounced, which keeps rapid taps from adding the fragment twice.
        findViewById<View?>(R.id.exo_show_details).apply {
            this?.apply {
                visibility = View.VISIBLE
                setDebouncedClickListener { showDetailsFragment(d, it) }
            }
        }
    }

    /**
     * Adds the transcript fragment over the content and pushes it to the back stack, so the next
     * back press pops it instead of tearing down playback.
     */
    private fun showDetailsFragment(d: AudioDescriptionParams, clicked: View) {
        presenter?.onSearchClosed()
        val transaction = AudioDescriptionFragment().let { detailsFragment ->
            detailsFragment.apply {
                arguments = bundleOf("params" to d)
            }
        }
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, transaction)
            .addToBackStack(null)
            .commit()
    }

    private fun showTitle(title: String) {
        // Shown only for non-blank text.
        if (title.isBlank().not()) {
            findViewById<TextView?>(R.id.exo_title_view).apply {
                this?.text = title
                this?.visibility = View.VISIBLE
            }
        }
    }

    // A position of -1 means playback starts without seeking.
    private fun prepareMedia(
        mediaItem: MediaItem,
        position: Long = -1L,
    ) {
        // Connectivity is checked again here, because a track switch can happen after the state
        // changed since onStart.
        reasonOf(ConnectivityMonitor.instance.currentState)?.let {
            releaseController()
            showLowDataBanner(it)
            return
        }

        showPlayerView()

        playerOrNull?.let {
            // The item is replaced only when it differs from the one loaded, so re-attaching the
            // same item keeps its buffer. prepare and play run either way.
            if (it.isCurrentItem(mediaItem).not()) {
                it.stop()
                it.clearMediaItems()
                it.setMediaItem(mediaItem)
            }
            it.prepare()
            it.play()
            // For example, switching version at 62000 ms loads the new URL, then seeks to 62000.
            if (position > -1L) {
                it.seekTo(position)
            }
        }
    }

    private fun showPlayerView() {
        binding.lowDataModeBanner.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE
    }

    private fun readIntentExtras() {
        val params = intent.getParcelableExtra("params") as? MediaPlayerParams
        currentItem = params?.multimedia
        // The URL comes from the item's category when params exist, otherwise from the "mediaURL"
        // extra, and is empty if neither is present.
        mediaURL = currentItem?.category ?: intent.getStringExtra("mediaURL").orEmpty()
    }

    /**
     * Returns the controller only once the future has completed without being cancelled, and null
     * while it is pending.
     */
    private val playerOrNull: MediaController?
        get() {
            val future = controllerFuture ?: return null
            return when {
                future.isCancelled -> null
                future.isDone -> future.get()
                else -> null
            }
        }

    private fun createPresenter(): SearchEventHandler? {
        val params = intent.getParcelableExtra("params") as? MediaPlayerParams
            ?: return null
        // A blank or missing park code always uses the default handler, whatever the origin.
        // Otherwise the origin picks the handler.
        return if (params.parkCode.isNullOrBlank()) {
            multimediaDefaultTracking
        } else {
            when (params.origin) {
                MediaPlayerParams.Origin.PARK -> multimediaParkTracking
                MediaPlayerParams.Origin.PLACE -> multimediaPlaceTracking
                MediaPlayerParams.Origin.THINGS_TO_DO -> multimediaThingsToDoTracking
                MediaPlayerParams.Origin.VISITOR_CENTER -> multimediaVisitorCenterTracking
                MediaPlayerParams.Origin.WHERE_TO_STAY -> multimediaWhereToStayTracking
            }
        }
    }

    private fun setupBinding() {
        binding = VideoPlayerBinding.inflate(layoutInflater)
        // The close button is wired after the view is set, because findViewById searches the
        // layout that was just set.
        setView(binding.root)
        findViewById<View>(R.id.exo_close)?.setOnClickListener(::onCloseClicked)
    }

    /**
     * Releases the controller before finishing, so playback stops even if onStop runs later.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") clicked: View) {
        releaseController()
        finish()
    }

    private fun loadFromUri() {
        // Used when the item is neither audio nor video, playing mediaURL as given.
        prepareMedia(mediaItem = MediaItem.fromUri(mediaURL))
    }

    private fun subscribePositionTicks(active: Boolean = true) {
        if (active) {
            // The first emission disposes this subscription and clears positionObservable, so the
            // ticker reports at most once per arming.
            positionSubscription = positionObservable?.subscribe { releaseTicker() }
        } else {
            positionSubscription?.dispose()
            positionSubscription = null
        }
    }

    /**
     * Clearing positionObservable is what makes resume and re-subscription do nothing until
     * onPositionDiscontinuity re-arms it.
     */
    private fun releaseTicker() {
        positionSubscription?.dispose()
        positionSubscription = null
        positionObservable = null
    }

    private fun releaseController() {
        // Removes the listener before stopping, so the stop does not drive the UI through
        // playerListener.
        playerOrNull?.let { player ->
            if (controllerFuture == null) return
            player.removeListener(playerListener)
            player.stop()
            player.clearMediaItems()
            releasePlayer()
        }
    }

    private fun subscribeToPlaybackStatus() {
        statusSubscription?.dispose()
        // Any earlier subscription is disposed first. Errors end the stream quietly and do not
        // crash the activity.
        statusSubscription = ConnectivityMonitor.instance.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { status ->
                reasonOf(status)?.let { reason ->
                    playerOrNull?.pause()
                    // A restriction pauses and stops playback but keeps the controller connected.
                    // A later unrestricted status only reconnects if the view has lost its player.
                    playerOrNull?.stop()
                    showLowDataBanner(reason)
                } ?: run {
                    showPlayerView()
                    if (isControllerDetached()) connectController()
                }
            }
    }

    companion object

    /**
     * Lets through positions of 10 seconds or more. For example, ticks at 9 s are dropped and the
     * tick at 10 s passes.
     */
    private object MinimumPositionPredicate : Predicate<Long> {
        override fun test(it: Long): Boolean {
            return it >= 10
        }
    }
}
