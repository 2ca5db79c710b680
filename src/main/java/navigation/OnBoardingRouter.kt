package navigation

interface OnBoardingRouter {
    fun navigateToSplash()

    /**
     * Drops the activity; later calls do nothing.
     */
    fun clearActivity()
}
