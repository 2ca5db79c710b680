/*
 * Analytics hooks for the offline flow: a park pick, a download starting and finishing, and
 * offline data being shown.
 */
package offline

interface OfflineTracking {

    fun trackParkSelected(parkCode: String)

    fun trackDownloadStarted()

    fun trackDownloadCompleted()

    fun trackOfflineDataShown()
}
