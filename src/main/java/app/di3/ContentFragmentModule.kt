/*
 * Provides MapListNavigation for the map list bottom sheet fragment as an app.navigation3
 * ParkNavigator.
 */
package app.di3

import app.navigation3.ParkNavigator
import dagger.Module
import dagger.Provides
import mapList.MapListBottomSheetFragment
import mapList.MapListNavigation

@Module
class ContentFragmentModule {

    @Provides
    fun providePresenter(fragment: MapListBottomSheetFragment): MapListNavigation {
        val presenter = ParkNavigator(fragment)
        // Registration is on the fragment's own lifecycle, not the host activity's.
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }

}
