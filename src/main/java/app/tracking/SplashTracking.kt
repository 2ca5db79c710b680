package app.tracking

interface SplashTracking : ScreenTracking {
    fun initialize()

    /**
     * Called from the screen's onResume; sends the screen event of the session made by initialize.
     */
    fun trackResume() = endSession()
}
