package app.media.player

/**
 * Receives playback progress, in percent of the current item's duration (0 when the duration is
 * unknown).
 */
interface ProgressListener {
    fun onProgress(progress: Float)
}
