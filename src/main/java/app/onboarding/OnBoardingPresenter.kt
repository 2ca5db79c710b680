/*
 * Starts onboarding by sending the activity to the splash screen through a navigator built from
 * it, and releases that navigator on destroy.
 */
package app.onboarding

import presenter.BasePresenter
import navigation.OnBoardingRouter
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity
import onboarding.OnBoardingNavigator

class OnBoardingPresenter(private var activity: OnBoardingActivity) : BasePresenter(),
    OnBoardingContract {

    private var presenter: OnBoardingRouter? = OnBoardingNavigator(activity)

    override fun onDestroy() {
        super.onDestroy()
        // The navigator's activity is cleared before the reference is dropped, so start()
        // afterwards does nothing.
        presenter?.clearActivity()
        presenter = null
    }

    override fun start() {
        presenter?.navigateToSplash()
    }
}
