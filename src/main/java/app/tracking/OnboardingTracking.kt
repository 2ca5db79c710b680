package app.tracking

interface OnboardingTracking : ScreenTracking {
    fun initialize()

    /**
     * Called from the screen's onResume; sends the screen event of the session made by initialize.
     */
    fun onResume() = endSession()
}
