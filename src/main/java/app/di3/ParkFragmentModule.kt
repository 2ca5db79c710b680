/*
 * Supplies the add/edit visit bottom sheet fragment with a navigator, imported under an alias and
 * observing the fragment lifecycle, and with a PermissionFlow.
 */
package app.di3

import app.visits.AddEditVisitNavigatorImpl as RenroRenLauncher
import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import app.visits.addedit.AddEditVisitBottomSheetFragment
import app.visits.navigation.AddEditNavigator
import dagger.Module
import dagger.Provides

@Module
class ParkFragmentModule {
    @Provides
    fun provideFragmentPresenter(fragment: AddEditVisitBottomSheetFragment): AddEditNavigator {
        val presenter = RenroRenLauncher(fragment)
        fragment.lifecycle.addObserver(presenter)
        return presenter
    }

    @Provides
    fun provideListPresenter(
        fragment: AddEditVisitBottomSheetFragment,
        mapper: PermissionMapper,
        tracking: PermissionFlow.ResultTracker
    ): PermissionFlow {
        // Unlike the activity modules, the requester gets the fragment and its host activity.
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be injected after attachment.
        val requester = PermissionRequester(fragment, fragment.requireActivity())
        return PermissionFlow(requester, mapper, tracking)
    }
}
