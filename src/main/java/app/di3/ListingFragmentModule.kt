/*
 * Provides MapSheetLauncher for ElleRoBottomSheetFragment, bound under its own class and
 * registered on the fragment's lifecycle rather than the host activity's.
 */
package app.di3

import app.brochure.MapSheetLauncher
import app.ellero.ElleRoBottomSheetFragment
import dagger.Module
import dagger.Provides

@Module
class ListingFragmentModule {

    @Provides
    fun providePresenter(fragment: ElleRoBottomSheetFragment): MapSheetLauncher {
        val presenter = MapSheetLauncher(fragment)
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }
}
