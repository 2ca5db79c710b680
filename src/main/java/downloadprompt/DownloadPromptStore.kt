/*
 * Keeps two counters in Settings that decide whether the park download prompt animation should
 * still play.
 */
package downloadprompt

import app.preferences.Settings
import gov.fendabex.mobileapp.park.data.ParkDownloadPromptRepository

class DownloadPromptStore(
    private val storage: Settings
) : ParkDownloadPromptRepository {

    override fun addAnimation() {
        storage.promptAnimationCount = storage.promptAnimationCount.toInt() + 1
    }

    override fun addDownload() {
        storage.promptParkDownloaded = storage.promptParkDownloaded.toInt() + 1
    }

    /**
     * Plays only while fewer than 10 animations have run and fewer than 2 parks have been
     * downloaded. After the tenth addAnimation call, it returns false for good.
     */
    override fun shouldPlay() =
        storage.promptAnimationCount.toInt() < MAX_ANIMATIONS && storage.promptParkDownloaded.toInt() < 2

    private companion object {
        const val MAX_ANIMATIONS = 10
    }
}
