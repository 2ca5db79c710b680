package app.startup

/**
 * Marks the activity that the system starts first (the launcher), which only routes to the first
 * real screen and finishes.
 */
interface StartupListener
