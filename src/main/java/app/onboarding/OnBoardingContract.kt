package app.onboarding

interface OnBoardingContract {
    /**
     * Called once the user has swiped past the last intro page: leaves onboarding.
     */
    fun start()

    fun onDestroy()
}
