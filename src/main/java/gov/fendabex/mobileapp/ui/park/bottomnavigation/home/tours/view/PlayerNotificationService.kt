package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import com.google.android.exoplayer2.ui.r
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import i.b.a.b.a3
import i.b.a.b.b4.w
import i.b.a.b.b4.y
import i.b.a.b.c4.n0
import i.b.a.b.j3
import i.b.a.b.o2
import i.b.a.b.s3.p_2
import i.b.a.b.x2
import i.b.a.b.y3.d0
import i.b.a.b.y3.i0

/**
 * The PlayerNotificationService class is responsible for managing a media player notification service.
 * It provides functionalities for initializing, playing, pausing, skipping, and seeking within the media.
 * It also handles creation of notifications and managing playback states.
 */
class PlayerNotificationService : Service() {
    // Member variables to store playback state information
    private var progressPercent = 0
    /**
     * Service-side flag, not read from the player: set by setPlayWhenReady and cleared by
     * seekAndPlay.
     */
    private var playWhenReady = false
    /**
     * Starts null so the first play call always builds a new media source.
     */
    private var currentUri: Uri? = null

    // Media player and notification manager
    private lateinit var player: j3
    private lateinit var playerNotificationManager: r

    // Listener to notify playback state changes
    private var listener: PlaybackCallback? = null

    // Binder for client interaction
    private var binder: IBinder = LocalBinder()

    // Unique identifiers for notifications and channels
    private var notificationId = 123
    private var channelId = "playback_channel"

    // Metadata for the media item
    private var audioTitle: String = ""
    private var audioDescription: String = ""
    private var audioUrl: String = ""
    /**
     * -1 until the first play call stores selectedItem; passed to the callback as mediaItemIndex.
     */
    private var itemIndex = -1

    // Player event listener
    private val playerListener = PlayerListener()

    /**
     * LocalBinder class to provide access to the service instance.
     */
    inner class LocalBinder : Binder() {
        val service: PlayerNotificationService
            get() = this@PlayerNotificationService
    }

    /**
     * Custom implementation of the media description adapter for customizing media notifications.
     *
     * @param context The application context.
     * @param service The current service instance for accessing metadata.
     */
    class MediaDescriptionAdapter(
        private val context: Context,
        private val service: PlayerNotificationService
    ) : r.e {

        override fun a(player: a3): PendingIntent {
            // Define the action when the notification is tapped
            val contentIntent = Intent(context, GuidedToursActivity::class.java)
            // FLAG_IMMUTABLE is required when targeting Android 12 or later; request code 0 means
            // every call yields the same PendingIntent for this activity.
            return PendingIntent.getActivity(
                context,
                0,
                contentIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        override fun d(player: a3): String {
            return service.getAudioDescription() // Retrieve the track description from the service
        }

        override fun b(player: a3): String {
            return service.getAudioTitle() // Retrieve the track title from the service
        }

        override fun c(player: a3, callback: r.b): Bitmap {
            val imageUrl = service.getAudioUrl()
            // The image URL is audioUrl from the start intent; a new Glide load starts on each
            // call and reaches callback through ArtworkTarget.
            service.loadArtwork(imageUrl, context, callback)

            // Return a placeholder bitmap until the actual artwork loads
            return BitmapFactory.decodeResource(context.resources, R.mipmap.ic_sample)
        }
    }

    /**
     * Player event listener for handling playback state changes.
     */
    private inner class PlayerListener : a3.d {
        override fun C0(playWhenReady: Boolean) {
            // listener comes from the latest play call; before any play call it is null and
            // nothing is sent.
            listener?.onPlaybackChanged(playWhenReady, itemIndex)
        }

        override fun R(error: x2) {
            // Only sets the flag; nothing reloads here. The next play call with the same URI reads
            // it and rebuilds the media source.
            setPlayWhenReady(true)
        }
    }

    //Creates a media source from the given audio URI.
    private fun createMediaSource2(context: Context, audioUri: Uri): d0 {
        val userAgent = n0.g0(context, context.getString(R.string.app_name))
        val httpDataSourceFactory = y.b().apply {
            c(userAgent)
        }
        val dataSourceFactory = w.a(context, httpDataSourceFactory)
        val mediaSource = i0.b(dataSourceFactory)
            .a(o2.c(audioUri))
        return mediaSource
    }

    /**
     * Initializes the media notification and associates it with the player.
     *
     * @param context The application context.
     */
    private fun initPlayerNotification(context: Context) {
        // Creates a new player on each call, so it runs only from onCreate or from play while
        // player is uninitialized.
        player = j3.a(context).a()

        // notificationId and channelId are fixed fields, so every notification from this service
        // shares one id and channel.
        val builder = r.c(context, notificationId, channelId)
        builder.c(R.string.playback_channel_name)
        builder.b(R.string.playback_channel_description)
        builder.d(createMediaDescriptionAdapter(context))
        builder.e(createNotificationListener())

        // Configure and initialize the notification manager
        playerNotificationManager = builder.a()
        playerNotificationManager.let {
            it.x(false)
            it.z(false)
            it.y(false)
            it.A(false)
            it.w(false) // Disable fast forward.
            it.B(false) // Disable rewind.
            it.v(R.drawable.app_logo) // Small notification icon.
            it.u(player)
        }
    }

    /**
     * Loads artwork for a given URL.
     *
     * @param url The URL of the image.
     * @param context The application context.
     * @param callback The callback to receive the loaded bitmap.
     */
    private fun loadArtwork(
        url: String,
        context: Context,
        callback: r.b?
    ) {
        com.bumptech.glide.b.t(context)
            .f()
            .M0(url)
            .D0(ArtworkTarget(callback))
    }

    /**
     * Target class for handling Glide callbacks for bitmap loading.
     *
     * @param callback The callback to receive the loaded bitmap.
     */
    private class ArtworkTarget(private val callback: r.b?) :
        com.bumptech.glide.q.j.c<Bitmap>() {
        override fun b(
            resource: Bitmap,
            transition: com.bumptech.glide.q.k.d<in Bitmap>?
        ) {
            // callback is nullable; when it is null the loaded bitmap is dropped.
            callback?.a(resource)
        }

        override fun i(placeholder: Drawable?) {
        }
    }

    /**
     * Seeks to a specified position and starts playback.
     *
     * @param positionMs The position to seek to in milliseconds.
     */
    private fun seekAndPlay(positionMs: Long) {
        // Seek to a specific position in the media if positionMs is valid.
        if (positionMs > 0) {
            // A positionMs of 0 or less skips this call entirely.
            player.e0(positionMs) // Seek to the position passed.
        }
        player.x(true) // Ensure playback starts.
        // Cleared after every seek-and-play, so until setPlayWhenReady(true) runs again
        // isPlayWhenReady reports this flag, not whether audio is playing.
        playWhenReady = false
    }

    /**
     * Creates a MediaDescriptionAdapter for the notification.
     *
     * @param context The application context.
     * @return The MediaDescriptionAdapter instance.
     */
    private fun createMediaDescriptionAdapter(
        context: Context
    ): MediaDescriptionAdapter {
        return MediaDescriptionAdapter(
            context,
            this
        )
    }

    /**
     * Creates a listener for managing foreground/background state of the notification.
     *
     * @return The NotificationListener instance.
     */
    private fun createNotificationListener(): r.g_2 {
        return object : r.g_2 {
            override fun a(
                notificationId: Int,
                notification: Notification,
                ongoing: Boolean
            ) {
                // Every call promotes the service to the foreground with the given notification,
                // whatever ongoing is.
                startForeground(notificationId, notification)
            }

            override fun b(
                notificationId: Int,
                dismissedByUser: Boolean
            ) {
                // Stops the service on this callback even when dismissedByUser is false.
                stopSelf()
            }
        }
    }

    // Public methods to interact with the service

    /**
     * Returns the position of the player.
     *
     * @return The position in milliseconds.
     */
    fun getPosition(): Long {
        return player.a0()
    }

    /**
     * Returns the audio description.
     *
     * @return The audio description.
     */
    fun getAudioDescription(): String {
        return audioDescription
    }

    /**
     * Returns the URL of the played audio.
     *
     * @return The URL of the played audio.
     */
    fun getAudioUrl(): String {
        return audioUrl
    }

    /**
     * Returns whether the player is playing back or paused.
     *
     * @return Whether the player is playing back or paused.
     */
    fun isPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * Returns the progress in the playback.
     *
     * @return The progress as a percent value.
     */
    fun getProgressPercent(): Int {
        val duration = player.Q().toFloat()
        val position = player.a0().toFloat()

        if (duration > 0) {
            // Example: position 30000 over duration 120000 gives 25. When duration is 0 or less,
            // the last stored percent is returned unchanged.
            progressPercent = ((position / duration) * 100).toInt()
        }
        return progressPercent
    }

    /**
     * Returns the audio title.
     *
     * @return The audio title.
     */
    fun getAudioTitle(): String {
        return audioTitle
    }

    /**
     * Returns the total duration of the current item.
     *
     * @return The duration in milliseconds.
     */
    fun getDuration(): Long {
        return player.Q()
    }

    /**
     * Returns whether the player is currently playing or buffering.
     *
     * @return True if the player is playing or buffering, false otherwise.
     */
    fun isPlayingOrBuffering(): Boolean {
        // Returns true if the player is currently playing or buffering.
        return player.F() || player.l0()
    }

    /**
     * Starts or resumes playback.
     * @param context The application context.
     * @param uri The URI of the media to play.
     * @param pausePlayback Indicates if playback should be paused.
     * @param listener The listener notified about playback state changes.
     * @param selectedItem The index of the selected item.
     * @param position The position to seek to in milliseconds.
     */
    fun play(
        context: Context,
        uri: Uri,
        pausePlayback: Boolean,
        listener: PlaybackCallback,
        selectedItem: Int,
        position: Long
    ) {
        // player is lateinit; onCreate initializes it, and this guard keeps play from reading it
        // uninitialized if play runs first.
        if (!this::player.isInitialized) {
            initPlayerNotification(context)
        }
        this.listener = listener
        itemIndex = selectedItem

        // Listeners
        player.r(playerListener)
        player.B(playerListener)

        // Media usage with speech content
        val audioAttributes = p_2.d()
            .f(1)
            .c(1)
            .a()
        player.o0(audioAttributes, true)

        // currentUri is updated only at the end of play, so this compares with the previous call's
        // URI; the first call always takes this branch because currentUri starts null.
        if (uri != currentUri) {
            // This is a different audio than the last one.
            if (pausePlayback) pausePlayback()
            val mediaSource = createMediaSource2(context, uri)
            player.m0(mediaSource)
            // Without this reset, getProgressPercent would keep returning the previous item's
            // percent until the duration value turns positive.
            progressPercent = 0 //Reset progress
            seekAndPlay(position)
        } else {
            if (pausePlayback) {
                pausePlayback()
            } else {
                // Rebuilds the source for the same URI only when playWhenReady was set true, which
                // PlayerListener does from its x2 override; seekAndPlay then clears it again.
                if (playWhenReady) {
                    val mediaSource = createMediaSource2(context, uri)
                    player.m0(mediaSource)
                }
                seekAndPlay(position)
            }
        }
        // Recorded on both branches, including the pause-only path, so a repeat call with this URI
        // goes to the else branch.
        currentUri = uri
    }

    /**
     * Pauses playback.
     */
    fun pausePlayback() {
        player.x(false)
    }

    /**
     * Skips forward in the media.
     */
    fun skipForward() {
        // Ensure the current position, when increased, does not surpass the total duration.
        if (player.a0() + 10000 <= player.Q()) {
            // If increasing the current position does not exceed the total duration, skip 10 seconds ahead.
            player.e0(player.a0() + 10000)
        } else {
            // If skipping 10 seconds ahead would surpass the total duration, move the player to the end of the current content.
            player.e0(player.Q())
        }
    }

    /**
     * Skips back in the media.
     */
    fun skipBack() {
        // Ensure the player's current position minus 10 seconds is not less than 0.
        if (player.a0() - 10000 >= 0) {
            // If so, we can safely skip back 10 seconds.
            player.e0(player.a0() - 10000)
        } else {
            // If the skip back operation would result in a negative position, move the player to the start of the current content.
            // This effectively means "skip back to the start" of the current media item.
            player.e0(0)
        }
    }

    /**
     * Sets whether the player should start playing automatically.
     *
     * @param playWhenReady Whether the player should start playing automatically.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    /**
     * Seeks to the start of the media.
     */
    fun seekToStart() {
        player.e0(0)
    }

    /**
     * Seeks to the start of the media.
     */
    fun resetToStart() {
        player.e0(0)
    }

    /**
     * Called when the service is started.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Retrieve metadata from the intent.
        audioTitle = intent?.getStringExtra("audioTitle").toString()
        // As with audioTitle above, a null intent or a missing extra stores the four-letter string
        // "null", not an empty string, because toString() is called on a nullable value.
        audioDescription = intent?.getStringExtra("audioDescription").toString()
        audioUrl = intent?.getStringExtra("audioUrl").toString()

        // Keep the service running after it is killed.
        return START_STICKY
    }

    /**
     * Called when the service is created.
     */
    override fun onCreate() {
        super.onCreate()
        initPlayerNotification(this) // Start the notification.
    }

    /**
     * Called when the service is destroyed.
     */
    override fun onDestroy() {
        // Remove any notification and release the player.
        playerNotificationManager.u(null)
        player.n0() // Release the player.
        super.onDestroy()
    }

    /**
     * Called when a client binds to the service.
     *
     * @param intent The intent that was used to bind to the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        // Every bind returns this same LocalBinder, whose service property exposes this instance
        // directly to the client.
        return binder
    }

    /**
     * Called when the app's task is removed.
     *
     * @param rootIntent The root intent that was used to start the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf() // Ensure the service stops when the app's task is removed.
    }

    /**
     * Callback for playback state changes.
     */
    interface PlaybackCallback {
        fun onPlaybackChanged(playWhenReady: Boolean, mediaItemIndex: Int)
    }
}
