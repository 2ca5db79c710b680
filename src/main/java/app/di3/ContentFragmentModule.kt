package app.di3

import app.navigation4.ParkNavigator
import dagger.Module
import dagger.Provides
import mapList.MapListBottomSheetFragment
import mapList.MapListNavigation

@Module
class ContentFragmentModule {

    @Provides
    fun providePresenter(fragment: MapListBottomSheetFragment): MapListNavigation {
        // This is the app.navigation4 ParkNavigator class, not the app.navigation7 interface of
        // the same name.
        val presenter = ParkNavigator(fragment)
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }

}
