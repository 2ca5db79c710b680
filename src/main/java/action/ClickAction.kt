package action

/**
 * A tap handler, as the activity tiles of the global home call it.
 */
typealias ClickAction = () -> Unit
