package app.di3

import app.map.parkentries.ParkEntriesMapBottomSheetFragment
import app.parkentries.navigation.ParkEntriesNavigation
import app.parkentries.navigation.ParkEntriesNavigator
import dagger.Module
import dagger.Provides

@Module
class NotesFragmentModule {

    @Provides
    fun providePresenter(fragment: ParkEntriesMapBottomSheetFragment):ParkEntriesNavigation {
        val presenter = ParkEntriesNavigator(fragment)
        // The provider is unscoped, so each injection creates a navigator and adds another
        // observer to the fragment lifecycle.
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }
}
