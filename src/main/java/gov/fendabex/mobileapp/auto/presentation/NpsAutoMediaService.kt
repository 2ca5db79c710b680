/*
 * Runs a Media3 library service that lets Android Auto browse and play podcast episodes and tour
 * audio stops through one ExoPlayer. onCreate builds the player and session, and the session
 * callback sends root, children, selection and custom-button requests back into this class through
 * PlaybackState. Browsing a tab fills in-memory caches of tour and podcast previews, tour stops
 * and episodes on the main thread. Later selection and autoplay lookups read those caches, so a
 * tab must be browsed before its children resolve. Rx chains do lookups on io and return to the
 * main thread before touching caches or the player, and onDestroy disposes both subscription sets
 * before releasing the session and player.
 */
package gov.fendabex.mobileapp.auto.presentation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import analytics.context.ResourceType
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode as Episode
import gov.fendabex.mobileapp.auto.data.model.LocationStatus
import gov.fendabex.mobileapp.auto.data.model.PodcastPreview
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.podcasts.AutoPodcastsRepository
import gov.fendabex.mobileapp.auto.data.tours.AutoToursRepository
import app.playback.PlaybackSessionCallback as AutoSessionCallback
import app.playback.PlaybackState
import app.playback.PlaybackAction as PlayerCommand
import app.playback.toListenableFuture
import dagger.android.AndroidInjection as AutoInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlin.random.Random
import app.audio.proximity.AudioStopProximityChecker
import podcast.media.PodcastMediaItemFactory
import app.auto.media2.AudioFocusController
import app.auto.media2.BrowsableItemBuilder
import app.auto.media2.NearbyToursFlowProvider
import gov.fendabex.mobileapp.R
import app.asset.reader.StopLocator as AutoplayTourStopMapper
import app.asset.reader.TourMediaItemMapper
import app.tracking.ScreenTracking
import gov.fendabex.mobileapp.auto.presentation.AutoMediaServiceTracking as PlacesRouterStub
import gov.fendabex.mobileapp.auto.presentation.NavTab as AutoMenuTab

/**
 * Hosts the Android Auto media browser and player.
 *
 * The service owns an [ExoPlayer] instance and a Media3 [MediaLibrarySession].
 * It exposes browsable content for podcasts and tours, and keeps the session
 * controllers in sync with player state.
 *
 * Audio focus is requested before playback and abandoned when the service
 * tears down.
 */
class NpsAutoMediaService : MediaLibraryService() {
  @Inject
  lateinit var autoTabMenuProvider: BrowsableItemBuilder

  @Inject
  lateinit var autoToursRepository: AutoToursRepository

  @Inject
  lateinit var autoPodcastsRepository: AutoPodcastsRepository

  @Inject
  lateinit var toursMediaItemMapper: TourMediaItemMapper

  @Inject
  lateinit var podcastsMediaItemMapper: PodcastMediaItemFactory

  /**
   * Given a stop id, a paused flag and every cached stop, returns the matching stop (or null)
   * paired with a Located or NonLocated result; handleStopResult acts on the pair.
   */
  @Inject
  lateinit var autoplayTourStopMapper: AutoplayTourStopMapper

  @Inject
  lateinit var audioFocusProvider: AudioFocusController

  @Inject
  lateinit var nearbyToursProvider: NearbyToursFlowProvider

  /**
   * Emits whether the listener is near a Located stop; waitForNearbyStop uses it to resume
   * playback.
   */
  @Inject
  lateinit var nearbyStopObserver: AudioStopProximityChecker

  @Inject
  lateinit var autoMediaServiceTracking: PlacesRouterStub

  /**
   * Both are null until onCreate has built them and again after releaseResources, so every use
   * goes through a null check.
   */
  private var session: MediaLibrarySession? = null
  private var player: ExoPlayer? = null

  /**
   * Holds the nearby-tours stream, the autoplay stop lookups and the chains passed to
   * toListenableFuture; disposed only in onDestroy.
   */
  private val subscriptions = CompositeDisposable()
  /**
   * Holds the proximity wait, cleared before each new wait, on a stop selection and on an autoplay
   * toggle, so an old wait cannot restart playback later.
   */
  private val stopSubscriptions = CompositeDisposable()
  /**
   * Latest nearby tours from the location stream; placed ahead of the full list when the Tours tab
   * loads.
   */
  private val nearbyTours = mutableListOf<TourPreview>()
  /**
   * Filled when the Tours tab loads; loadTourStops finds tours here and fails if the tab was never
   * browsed.
   */
  private val tourPreviews = mutableListOf<TourPreview>()
  /**
   * Stops per tour id, written once per tour; getPlaylist and the autoplay stop lookup read it.
   */
  private val tourStopsById = HashMap<String, List<Tour.AudioStop>>()

  /**
   * Filled when the Podcasts tab loads; featured-episode selection and loadPodcastEpisodes look
   * podcasts up here.
   */
  private val podcastPreviews = mutableListOf<PodcastPreview>()
  private val episodesByPodcastId = HashMap<String, List<Episode>>()

  /**
   * Lazy so the injected builder is first used after onCreate has run injection.
   */
  private val menuTabs by lazy {
    autoTabMenuProvider.buildMediaItems(this)
  }

  /**
   * Keeps the custom buttons in step with the current item and applies the autoplay rules when an
   * item ends by itself.
   */
  private val playerListener = object : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
      val mediaPlayer = player ?: return
      // Redraws the buttons with the autoplay flag, the speed and whether the player is paused,
      // since the play state may differ after the move.
      session?.setCustomLayout(
        PlayerCommand.createActions(
          playbackState.isAutoPlayAvailable,
          playbackState.currentPlayerSpeed,
          !mediaPlayer.isPlaying
        )
      )

      // Only natural moves to the next item are handled here; seeks and user selections fall
      // through.
      if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && mediaItem != null) {
        val mediaId = mediaItem.mediaId
        if (mediaId.contains("episodes")) {
          // With autoplay off, the next episode is paused as soon as it begins.
          if (!playbackState.isAutoPlayAvailable) mediaPlayer.pause()
        } else if (mediaId.contains("stops")) {
          // For example, a media id of a/stops/12 gives 12.
          val stopId = mediaId.substringAfterLast("stops/")
          val isPaused = !mediaPlayer.isPlaying

          // locate runs while Single.just is built, so on the listener's thread; only delivery is
          // scheduled. onErrorComplete drops a failure, leaving the player as it is.
          val subscription = Single.just(autoplayTourStopMapper.locate(stopId, isPaused, tourStopsById.values.flatten()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { result ->
              handleStopResult(result, mediaPlayer)
            }

          subscriptions.add(subscription)
        }
      }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
      super.onIsPlayingChanged(isPlaying)
      val mediaPlayer = player ?: return

      // Playing within the first second counts as a fresh start, later as a resume; for example,
      // position 800 gives Play and 5_000 gives Resume.
      val action = when {
        isPlaying && mediaPlayer.currentPosition <= 1_000L -> PlacesRouterStub.PlaybackAction.Play
        isPlaying -> PlacesRouterStub.PlaybackAction.Resume
        else -> PlacesRouterStub.PlaybackAction.Pause
      }
      trackPlayback(action)
    }
  }

  /**
   * Shared with the session callback: it routes browse, selection and button requests to the
   * methods here and holds the autoplay flag and speed that the listener and command handler read
   * and change.
   */
  private val playbackState = PlaybackState(
    onProvideRootContent = ::provideRootContent,
    onProvideChildrenContent = ::provideChildrenContent,
    onMediaItemSelected = ::handleMediaItemSelection,
    onProvideTabMediaItems = ::menuTabs,
    onClickCommand = ::handlePlayerCommand
  )

  /**
   * Every controller gets the same session, which is null before onCreate assigns it and after
   * releaseResources.
   */
  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
    return session
  }

  override fun onCreate() {
    super.onCreate()
    AutoInjector.inject(this)
    val playerInstance = ExoPlayer.Builder(this).build()
    // If session setup throws, the new player is released before the error is rethrown, with any
    // release error attached as suppressed.
    val mediaSession = try {
      playerInstance.repeatMode = Player.REPEAT_MODE_OFF
      buildSession(playerInstance)
    } catch (error: Throwable) {
      try {
        playerInstance.release()
      } catch (releaseError: Throwable) {
        error.addSuppressed(releaseError)
      }
      throw error
    }
    // The fields are set only after both objects exist, so releaseResources never finds a
    // half-built pair.
    player = playerInstance
    session = mediaSession

    // Each report of unavailable location posts the settings notification again; controllers
    // refresh the Tours tab only when the nearby list changed.
    val toursSubscription = nearbyToursProvider.observeNearbyTours()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { tours ->
        if (tours.locationStatus is LocationStatus.Unavailable) {
          showNotification()
        }
        // Compared before the list is replaced; List equality goes element by element, so the same
        // tours in the same order send no refresh.
        val shouldNotify = nearbyTours != tours.tours
        nearbyTours.run {
          clear()
          addAll(tours.tours)
        }
        if (shouldNotify) {
          broadcastToControllers(AutoMenuTab.ToursTab.id, nearbyTours.size)
        }
      }

    subscriptions.add(toursSubscription)
    // Added last, after the player field is set, since the listener returns early while player is
    // null.
    playerInstance.addListener(playerListener)
  }

  override fun onDestroy() {
    // Disposing first keeps pending callbacks from reaching the player or caches as they are torn
    // down.
    stopSubscriptions.dispose()
    subscriptions.dispose()
    releaseResources()
    podcastPreviews.clear()
    episodesByPodcastId.clear()
    tourPreviews.clear()
    tourStopsById.clear()
    nearbyTours.clear()
    super.onDestroy()
  }

  private fun releaseResources() {
    val mediaSession = session
    val playerInstance = player

    // Cleared before release so listener callbacks fired during release see null and return early.
    session = null
    player = null

    // Every release step runs; the first failure is rethrown with later ones suppressed.
    var failure: Throwable? = null
    fun runReleaseStep(step: () -> Unit) {
      try {
        step()
      } catch (error: Throwable) {
        val firstFailure = failure
        if (firstFailure != null) {
          firstFailure.addSuppressed(error)
        } else {
          failure = error
        }
      }
    }

    // The session is released before the player it wraps, and audio focus is abandoned even when
    // there is no player.
    if (mediaSession != null) {
      runReleaseStep(mediaSession::release)
    }
    runReleaseStep { audioFocusProvider.abandonFocus(this) }

    if (playerInstance != null) {
      runReleaseStep(playerInstance::clearMediaItems)
      runReleaseStep { playerInstance.removeListener(playerListener) }
      runReleaseStep(playerInstance::release)
    }

    failure?.let { throw it }
  }

  /**
   * Acts on locate's answer after an automatic move to a tour stop. Located with autoplay on
   * pauses and waits for proximity; Located with autoplay off keeps playing; NonLocated restarts
   * the current item and plays only if autoplay is on; a null stop does nothing.
   */
  private fun handleStopResult(
    result: Pair<Tour.AudioStop?, AutoplayTourStopMapper.LocationResult>,
    mediaPlayer: ExoPlayer
  ) {
    val (stop, stopResult) = result
    if (stop != null) {
      when (stopResult) {
        is AutoplayTourStopMapper.LocationResult.Located -> {
          // With autoplay on, hold playback until the listener reaches the stop.
          if (playbackState.isAutoPlayAvailable) {
            mediaPlayer.pause()
            waitForNearbyStop(stopResult)
          }
        }
        AutoplayTourStopMapper.LocationResult.NonLocated ->
          prepareAndPlay(mediaPlayer.currentMediaItemIndex, playbackState.isAutoPlayAvailable)
      }
    }
  }

  /**
   * Plays again the first time the listener is reported near the stop; takeUntil ends the stream
   * after that true value, and an error counts as not near.
   */
  private fun waitForNearbyStop(stop: AutoplayTourStopMapper.LocationResult.Located) {
    stopSubscriptions.clear()
    val subscription = nearbyStopObserver.observeNearAudioStop(stop)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .onErrorReturnItem(false)
      .takeUntil(Predicate { isNearby -> isNearby })
      .subscribe { isNearby ->
        if (isNearby) {
          player?.play()
        }
      }
    stopSubscriptions.add(subscription)
  }

  private fun buildSession(player: ExoPlayer): MediaLibrarySession {
    return MediaLibrarySession.Builder(this, player, AutoSessionCallback(playbackState))
      .setId(NpsAutoMediaService::class.java.name)
      .setCustomLayout(PlayerCommand.createActions())
      .build()
  }

  /**
   * Turns a selected media id into a playlist and start index, starts playback and returns that
   * result as a future. Ids are tested in order featuredEpisodes, stops, episodes, so a featured
   * id never reaches the episodes branch; anything else returns an empty list at index 0 with no
   * playback.
   */
  private fun handleMediaItemSelection(mediaId: String): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
    val emptyResult = MediaSession.MediaItemsWithStartPosition(emptyList(), 0, 0L)
    var resultFuture: Single<MediaSession.MediaItemsWithStartPosition> = Single.just(emptyResult)

    if (mediaId.contains("featuredEpisodes")) {
      // Copied so the io thread reads a snapshot rather than the live list.
      val cachedPodcasts = podcastPreviews.toList()
      resultFuture = Single.fromCallable {
        // For example, p/abc/ep42 gives podcast abc and episode ep42.
        val segments = mediaId.split("/")
        val episodeIdentifier = segments.lastOrNull() ?: ""
        val podcastIdentifier = segments.getOrNull(1) ?: ""
        episodeIdentifier to podcastIdentifier
      }.flatMap { (episodeIdentifier, podcastIdentifier) ->
        autoMediaServiceTracking.openEpisode(episodeIdentifier)

        val matchingPodcast = cachedPodcasts.firstOrNull { it.id == podcastIdentifier }
        // A podcast missing from the cache gives no episodes, so the title lookup runs on an empty
        // list.
        if (matchingPodcast == null) {
          Single.just(emptyList<Episode>() to episodeIdentifier)
        } else {
          autoPodcastsRepository.getPodcastEpisodes(matchingPodcast.id, matchingPodcast.rssLink)
            .map { episodes ->
              episodes to episodeIdentifier
            }
        }
      }.map { (episodes, episodeIdentifier) ->
        podcastsMediaItemMapper.findEpisodeByTitle(episodeIdentifier, episodes)
      }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { result ->
          prepareAndPlay(result.startIndex)
        }
    } else if (mediaId.contains("stops")) {
      // A new stop selection cancels any pending proximity wait.
      stopSubscriptions.clear()
      // getPlaylist runs while the chain is built, on the caller's thread; the scheduling below
      // only moves delivery.
      resultFuture = Single.just(
        toursMediaItemMapper.getPlaylist(tourStopsById, mediaId)
      )
        .onErrorReturnItem(emptyResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { result ->
          val selectedIndex = result.startIndex
          // Odd entry of the pair that holds the selected item.
          val nextIndex = ((selectedIndex / 2) * 2) + 1
          val selectedItem = result.mediaItems[nextIndex]
          val mediaItemId = selectedItem.lastMediaIdSegment()

          // For example, start index 4 gives 5, which differs, so openTourStop is tracked; start
          // index 5 gives 5 and selectTourStop is tracked.
          if (nextIndex == selectedIndex) {
            autoMediaServiceTracking.selectTourStop(mediaItemId)
          } else {
            autoMediaServiceTracking.openTourStop(mediaItemId)
          }
          prepareAndPlay(result.startIndex)
        }
    } else if (mediaId.contains("episodes")) {
      // findEpisodeResult also runs while the chain is built; the selected item is read at
      // startIndex for tracking.
      resultFuture = Single.just(
        podcastsMediaItemMapper.findEpisodeResult(mediaId, episodesByPodcastId)
      )
        .onErrorReturnItem(emptyResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { result ->
          val selectedItem = result.mediaItems[result.startIndex]
          val mediaItemId = selectedItem.lastMediaIdSegment()
          autoMediaServiceTracking.selectPodcastEpisode(mediaItemId)
          prepareAndPlay(result.startIndex)
        }
    }

    return resultFuture.toListenableFuture(subscriptions)
  }

  /**
   * Plays nothing when the index is null, the player is gone or audio focus is refused. The item
   * starts at its default position, and playWhenReady false leaves it prepared but paused.
   */
  private fun prepareAndPlay(position: Int?, playWhenReady: Boolean = true) {
    val index = position ?: return
    player?.let { mediaPlayer ->
      if (audioFocusProvider.requestFocus(this)) {
        mediaPlayer.seekToDefaultPosition(index)
        mediaPlayer.prepare()
        mediaPlayer.playWhenReady = playWhenReady
      }
    }
  }

  /**
   * Routes a browse request by parent id: exact matches for the root and the two tabs first, then
   * the tours and podcasts prefixes for one tour's stops or one podcast's episodes, else an empty
   * list. The tab branches refill the preview caches that the prefixed branches need.
   */
  private fun provideChildrenContent(
    parent: String,
    params: LibraryParams?
  ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
    return when {
      parent == AutoMenuTab.Root.id -> {
        val childrenFuture = Single.just(menuTabs)
          .subscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .map { mediaItems ->
            LibraryResult.ofItemList(mediaItems, params)
          }
        childrenFuture.toListenableFuture(subscriptions)
      }
      parent == AutoMenuTab.ToursTab.id -> {
        // Nearby tours come first, followed by all tours; the cache update and tracking run on the
        // main thread, item building on io.
        val tourItems = autoToursRepository.getTours()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSuccess { tours ->
            autoMediaServiceTracking.trackToursScreen()
            tourPreviews.clear()
            tourPreviews.addAll(tours)
          }
          .flatMap { allTourPreviews ->
            Single.just(nearbyTours + allTourPreviews)
          }
          .observeOn(Schedulers.io())
          .map(toursMediaItemMapper::buildTourItems)
          .map { mediaItems ->
            LibraryResult.ofItemList(mediaItems, params)
          }.observeOn(AndroidSchedulers.mainThread())
        tourItems.toListenableFuture(subscriptions)
      }
      parent == AutoMenuTab.PodcastsTab.id -> {
        // The cache update and tracking run on the main thread, and root items are built on io
        // before the result returns to the main thread.
        val podcastItems = autoPodcastsRepository.getPodcastAndEpisodesPreviews()
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSuccess { podcasts ->
            autoMediaServiceTracking.trackPodcastsScreen()
            podcastPreviews.clear()
            podcastPreviews.addAll(podcasts.podcastPreviews)
          }
          .observeOn(Schedulers.io())
          .map(podcastsMediaItemMapper::buildRootItems)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .map { mediaItems ->
            LibraryResult.ofItemList(mediaItems, params)
          }
        podcastItems.toListenableFuture(subscriptions)
      }
      parent.startsWith("tours") -> loadTourStops(parent, params)
      parent.startsWith("podcasts") -> loadPodcastEpisodes(parent, params)
      else -> {
        Futures.immediateFuture(
          LibraryResult.ofItemList(
            ImmutableList.of<MediaItem>(),
            params
          )
        )
      }
    }
  }

  /**
   * tourId is the text after the first tours/, so tours/42 gives 42. The preview lookup runs on
   * the main thread, where the cache is written, and throws if the Tours tab was not loaded, which
   * errors the chain.
   */
  private fun loadTourStops(
    parent: String,
    params: LibraryParams?
  ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
    val tourId = parent.substringAfter("tours/")
    val tourItem = Single.fromCallable {
      findTourPreview(this, tourId)
    }.subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(Schedulers.io())
      .flatMap { preview ->
      autoMediaServiceTracking.openTour(preview.id, preview.title.toString(), preview.parkCode)

      autoToursRepository.getTourStops(preview.parkCode, tourId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { tour ->
          val finalTour = tour.getOrNull()
          // Only the first stops loaded for a tour are kept; a later load still builds its items
          // from its own result.
          if (finalTour != null && tourStopsById[finalTour.id] == null) {
            tourStopsById[finalTour.id] = finalTour.stops
          }
        }
        .observeOn(Schedulers.io())
    }.map { item ->
      toursMediaItemMapper.getStopItems(item.getOrNull())
    }.map { mediaItems ->
      LibraryResult.ofItemList(mediaItems, params)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

    return tourItem.toListenableFuture(subscriptions)
  }

  /**
   * Unlike loadTourStops, any error here, including a podcast absent from the cache, gives an
   * empty episode list; selectPodcast is tracked at once on the caller's thread.
   */
  private fun loadPodcastEpisodes(
    parent: String,
    params: LibraryParams?
  ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
    val podcastId = parent.substringAfter("podcasts/")
    autoMediaServiceTracking.selectPodcast(podcastId)

    val episodes = Single.fromCallable {
      findPodcastPreview(this, podcastId)
    }.subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(Schedulers.io())
      .flatMap { preview ->
      autoMediaServiceTracking.openPodcast(preview.id, preview.title.toString())
      autoPodcastsRepository.getPodcastEpisodes(preview.id, preview.rssLink)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { cachedEpisodes ->
          cacheEpisodes(podcastId, cachedEpisodes)
        }
        .observeOn(Schedulers.io())
    }.onErrorReturnItem(emptyList())
      .map(podcastsMediaItemMapper::buildEpisodeItems)
      .map { mediaItems ->
        LibraryResult.ofItemList(mediaItems, params)
      }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

    return episodes.toListenableFuture(subscriptions)
  }

  /**
   * Answers at once with a browsable, unplayable root whose id is the one provideChildrenContent
   * matches to return the tabs.
   */
  private fun provideRootContent(params: LibraryParams?): ListenableFuture<LibraryResult<MediaItem>> {
    val rootItem = MediaItem.Builder()
      .setMediaId(AutoMenuTab.Root.id)
      .setMediaMetadata(
        MediaMetadata.Builder()
          .setIsBrowsable(true)
          .setIsPlayable(false)
          .build()
      )
      .build()
    return Futures.immediateFuture(LibraryResult.ofItem(rootItem, params))
  }

  /**
   * Posts a high-priority notification whose action opens this app's system settings page, only on
   * API 26 and up where channels exist. Creating a channel with an existing id reuses it, and the
   * fixed notificationId makes each post replace the previous one; the random request code gives
   * each call its own PendingIntent.
   */
  private fun showNotification() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = "AUTO_NOTIFICATION_CHANEL"
      val channelName = "Auto Notifications"
      val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
      val manager = getSystemService(NotificationManager::class.java)
      manager.createNotificationChannel(chan)
      val intentOpenAppSettings = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:$packageName")
      )
      intentOpenAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      val pendingIntentOpenAppSettings = PendingIntent.getActivity(
        this,
        Random.nextInt(),
        intentOpenAppSettings,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
      val notification = NotificationCompat.Builder(this, channelId)
        .setContentTitle(getString(R.string.auto_title))
        .setContentText(getString(R.string.auto_text))
        .setSmallIcon(R.drawable.auto_icon)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
        .addAction(
          NotificationCompat.Action(
            R.drawable.auto_icon,
            getString(R.string.auto_action),
            pendingIntentOpenAppSettings
          )
        )
        .build()
      manager.notify(notificationId, notification)
    }
  }

  /**
   * Sends a playback event for the current item; nothing is sent without a player or item. The
   * title serves as both id and title, the park code comes from the metadata extras, and the type
   * is PODCAST, TOUR or null by media id.
   */
  private fun trackPlayback(action: PlacesRouterStub.PlaybackAction) {
    val mediaPlayer = player ?: return
    val currentMediaItem = mediaPlayer.currentMediaItem ?: return

    val parkCodeValue = currentMediaItem.mediaMetadata.extras?.getString("parkCode")

    val contentId = currentMediaItem.mediaMetadata.title.toString()
    val contentTitle = currentMediaItem.mediaMetadata.title.toString()

    val type = when {
      currentMediaItem.mediaId.contains("episodes") -> ResourceType.PODCAST
      currentMediaItem.mediaId.contains("stops") -> ResourceType.TOUR
      else -> null
    }

    autoMediaServiceTracking.dispatchAction(
      action,
      contentId,
      contentTitle,
      parkCodeValue,
      ScreenTracking.ParkEntity.Default(contentTitle, contentId),
      type,
      mediaPlayer.currentPosition,
      mediaPlayer.duration
    )
  }

  /**
   * For example, a/b/c gives c; an id without a slash is returned whole.
   */
  private fun MediaItem.lastMediaIdSegment(): String {
    return mediaId.split("/").last()
  }

  /**
   * Handles the custom buttons. Seeks move 15 seconds within 0 and the duration; speed tracks the
   * old rate, moves to the next speed and redraws the buttons before applying it; autoplay flips
   * the flag, cancels any proximity wait and redraws.
   */
  private fun handlePlayerCommand(commandId: PlayerCommand.ActionType) {
    val mediaPlayer = player ?: return
    when (commandId) {
      PlayerCommand.ActionType.FAST_BACKWARD -> {
        trackPlayback(PlacesRouterStub.PlaybackAction.Backward)
        // The target is floored at zero. For example, a position of 20_000 gives 5_000.
        mediaPlayer.seekTo(
          (mediaPlayer.currentPosition - 15_000).coerceAtLeast(0L)
        )
      }
      PlayerCommand.ActionType.FAST_FORWARD -> {
        trackPlayback(PlacesRouterStub.PlaybackAction.Forward)
        // Capped at the duration; for example, 50_000 with a duration of 60_000 gives 60_000.
        mediaPlayer.seekTo(
          (mediaPlayer.currentPosition + 15_000).coerceAtMost(mediaPlayer.duration)
        )
      }
      PlayerCommand.ActionType.AUDIO_SPEED -> {
        trackPlayback(PlacesRouterStub.PlaybackAction.SetRate(playbackState.currentPlayerSpeed.speedValue))
        playbackState.currentPlayerSpeed = PlayerCommand.PlayerSpeed.next(playbackState.currentPlayerSpeed)
        session?.setCustomLayout(
          PlayerCommand.createActions(
            playbackState.isAutoPlayAvailable,
            playbackState.currentPlayerSpeed,
            !mediaPlayer.isPlaying
          )
        )
        mediaPlayer.setPlaybackSpeed(playbackState.currentPlayerSpeed.speedValue)
      }
      PlayerCommand.ActionType.AUTO_PLAY -> {
        stopSubscriptions.clear()
        playbackState.isAutoPlayAvailable = !playbackState.isAutoPlayAvailable
        session?.setCustomLayout(
          PlayerCommand.createActions(
            playbackState.isAutoPlayAvailable,
            playbackState.currentPlayerSpeed,
            !mediaPlayer.isPlaying
          )
        )
      }
      PlayerCommand.ActionType.UNKNOWN -> {}
    }
  }

  /**
   * Tells only Android Auto companion controllers that a parent's children changed, passing the
   * new item count.
   */
  private fun broadcastToControllers(parentId: String, itemCount: Int) {
    val mediaSession = session ?: return
    mediaSession.connectedControllers.forEach { controller ->
      if (mediaSession.isAutoCompanionController(controller)) {
        mediaSession.notifyChildrenChanged(controller, parentId, itemCount, null)
      }
    }
  }

  /**
   * Reads the preview cache through the given service; no match throws, which fails the browse
   * chain.
   */
  private fun findTourPreview(service: NpsAutoMediaService, tourId: String): TourPreview {
    return service.tourPreviews.firstOrNull { it.id == tourId } ?: throw AutoPresentationFailureException()
  }

  private fun findPodcastPreview(service: NpsAutoMediaService, podcastId: String): PodcastPreview {
    return service.podcastPreviews.firstOrNull { it.id == podcastId } ?: throw AutoPresentationTimeoutException()
  }

  /**
   * First write wins; later calls for a cached podcast keep the stored list.
   */
  private fun cacheEpisodes(podcastId: String, episodes: List<Episode>) {
    if (episodesByPodcastId[podcastId] == null) {
      episodesByPodcastId[podcastId] = episodes
    }
  }

  companion object {
    private const val notificationId: Int = -894349881
  }
}
