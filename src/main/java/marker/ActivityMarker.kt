package marker

/**
 * Marks an activity of the start chain (the loading screen). It declares no members.
 */
interface ActivityMarker
