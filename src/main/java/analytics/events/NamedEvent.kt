/*
 * A closed set of events whose name is also the logged event name. The defaults mark a migration's
 * start and its completion, and the completion also carries success.
 */
package analytics.events

sealed interface NamedEvent {
  val name: String

  data class MigrationStartEvent(
    override val name: String = "fav_lists_migrations_started",
  ) : NamedEvent {
    override fun toString(): String = "Start(name=$name)"
  }

  data class MigrationCompleteEvent(
    val success: Boolean,
    override val name: String = "fav_lists_migrations_completed",
  ) : NamedEvent {
    override fun toString(): String = "Complete(isSuccess=$success, name=$name)"
  }
}
