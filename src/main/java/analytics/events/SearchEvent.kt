/*
 * Abstract base for search events, keeping each subclass's term privately.
 */
package analytics.events

abstract class SearchEvent(private val term: String)
