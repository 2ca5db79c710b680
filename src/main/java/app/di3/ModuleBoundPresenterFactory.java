/*
 * Builds a PermissionFlow for an AddEditVisitBottomSheetFragment by passing the fragment, a
 * PermissionMapper and a PermissionFlow.ResultTracker to ParkFragmentModule.provideListPresenter.
 * All three come from providers held since construction and are resolved on each get(). The same
 * module type also feeds GeoFeatureFactory, which calls provideFragmentPresenter with the same
 * fragment type.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import app.visits.addedit.AddEditVisitBottomSheetFragment;

public final class ModuleBoundPresenterFactory implements Factory {
    private final ParkFragmentModule module;

    private final Provider fragmentProvider;

    private final Provider permissionMapperProvider;

    private final Provider resultTrackerProvider;

    /**
     * The provider order is fragment, mapper, tracker. Because all three are raw Provider, a swap
     * compiles and fails only as ClassCastException in get().
     */
    public ModuleBoundPresenterFactory(ParkFragmentModule module,
                                       Provider fragmentProvider,
                                       Provider permissionMapperProvider,
                                       Provider resultTrackerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.permissionMapperProvider = permissionMapperProvider;
        this.resultTrackerProvider = resultTrackerProvider;
    }

    public static ModuleBoundPresenterFactory create(ParkFragmentModule module,
                                                     Provider fragmentProvider,
                                                     Provider permissionMapperProvider,
                                                     Provider resultTrackerProvider) {
        return new ModuleBoundPresenterFactory(module, fragmentProvider, permissionMapperProvider, resultTrackerProvider);

    }

    /**
     * A null result from provideListPresenter becomes a NullPointerException through
     * checkNotNullFromProvides.
     */
    public static PermissionFlow provideModuleBoundPresenter(
            ParkFragmentModule instance, AddEditVisitBottomSheetFragment fragment, PermissionMapper permissionMapper, PermissionFlow.ResultTracker resultTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideListPresenter(fragment, permissionMapper, resultTracker));
    }

    @Override
    public PermissionFlow get() {
        return provideModuleBoundPresenter(module, (AddEditVisitBottomSheetFragment) fragmentProvider.get(), (PermissionMapper) permissionMapperProvider.get(), (PermissionFlow.ResultTracker) resultTrackerProvider.get());

    }
}
