/*
 * Tracks whether the app holds audio focus and requests or releases it through AudioManager. It
 * uses AudioFocusRequest on API 26 and up, and the stream-based calls below that. requestFocus
 * returns early while a grant is recorded, the shared listener updates that flag, and abandonFocus
 * clears it.
 */
package app.auto.media2

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusController {

    private var focusRequest: AudioFocusRequest? = null
    /**
     * Only full gain and full or transient loss change the flag; any other focus change leaves it
     * as it was.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> focusGained = true
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> focusGained = false
        }
    }
    private var focusGained = false

    fun abandonFocus(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(focusListener)
        }
        focusGained = false
    }

    fun requestFocus(context: Context): Boolean {
        if (focusGained) return true
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and stored, so abandonFocus later releases the same object
            // that was granted.
            val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(focusListener)
                .build()
                .also { focusRequest = it }
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED).also { focusGained = it }
    }
}
