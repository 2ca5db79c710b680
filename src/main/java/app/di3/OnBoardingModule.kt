/*
 * Binds OnBoardingContract to an OnBoardingPresenter built around OnBoardingActivity, with no
 * lifecycle registration.
 */
package app.di3

import app.onboarding.OnBoardingContract
import app.onboarding.OnBoardingPresenter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity

@Module
class OnBoardingModule {
    @Provides
    fun providePresenter(view: OnBoardingActivity): OnBoardingContract {
        return OnBoardingPresenter(view)
    }
}
