/*
 * A closed set of offline download events for one park code, each with its own fixed name. The
 * completion event also carries a duration.
 */
package analytics.events

sealed interface OfflineDownloadEvent {
  val name : String

  data class OfflineDownloadStartEvent(val parkCode: String) : OfflineDownloadEvent {
    /**
     * name is declared in the body rather than the constructor, so it is left out of equals,
     * hashCode and copy.
     */
    override val name = "offline_download_start"

    override fun toString(): String = "Start(parkCode=$parkCode)"
  }

  data class OfflineDownloadCompleteEvent(val parkCode: String, val duration:Int) : OfflineDownloadEvent {
    override val name = "offline_download_complete"

    override fun toString(): String = "Complete(parkCode=$parkCode, duration=$duration)"
  }

}
