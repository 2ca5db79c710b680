/*
 * Provides DalvoBexRouter for ParkEntriesMapBottomSheetFragment, registered on the fragment's own
 * lifecycle.
 */
package app.di3

import app.map.parkentries.ParkEntriesMapBottomSheetFragment
import app.navigation4.ParkNavigator
import dagger.Module
import dagger.Provides
import navigation.DalvoBexRouter

@Module
class NotesFragmentModule {

    @Provides
    fun providePresenter(fragment: ParkEntriesMapBottomSheetFragment): DalvoBexRouter {
        // This is the app.navigation4 class, not the same-named navigator from app.navigation3 or
        // app.navigation7.
        val presenter = ParkNavigator(fragment)
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }
}
