/*
 * Provides BrochurePreviewLauncher for ZenveVioBottomSheetFragment, bound under its own class and
 * registered on the fragment's lifecycle.
 */
package app.di3

import app.brochure.BrochurePreviewLauncher
import dagger.Module
import dagger.Provides
import toggle.view.brochure.ZenveVioBottomSheetFragment

@Module
class SavedFragmentModule {

    @Provides
    fun providePresenter(fragment: ZenveVioBottomSheetFragment): BrochurePreviewLauncher {
        val presenter = BrochurePreviewLauncher(fragment)
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }
}
