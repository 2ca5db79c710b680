/*
 * Builds a PermissionFlow for VisitsDetailsActivity by passing the activity, a PermissionMapper
 * and a PermissionFlow.ResultTracker to VisitsDetailsModule.provideListPresenter. The three
 * providers are stored at construction and resolved, activity first, on each get().
 * VisitsDetailsRouterFactory uses the same module type for the same activity, through
 * provideLifecycleObserver instead.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity;

public final class VisitsDetailsControllerFactory implements Factory {
    private final VisitsDetailsModule module;

    private final Provider activityProvider;

    private final Provider permissionMapperProvider;

    private final Provider resultTrackerProvider;

    /**
     * All three providers are raw, so their order must stay activity, mapper, tracker to match
     * get(). A swap compiles but throws ClassCastException at runtime.
     */
    public VisitsDetailsControllerFactory(VisitsDetailsModule module,
                                          Provider activityProvider,
                                          Provider permissionMapperProvider,
                                          Provider resultTrackerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.permissionMapperProvider = permissionMapperProvider;
        this.resultTrackerProvider = resultTrackerProvider;
    }

    public static VisitsDetailsControllerFactory create(VisitsDetailsModule module,
                                                        Provider activityProvider,
                                                        Provider permissionMapperProvider,
                                                        Provider resultTrackerProvider) {
        return new VisitsDetailsControllerFactory(module, activityProvider, permissionMapperProvider, resultTrackerProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException when provideListPresenter returns null.
     */
    public static PermissionFlow provideVisitsDetailsController(
            VisitsDetailsModule instance, VisitsDetailsActivity activity, PermissionMapper permissionMapper, PermissionFlow.ResultTracker resultTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideListPresenter(activity, permissionMapper, resultTracker));
    }

    @Override
    public PermissionFlow get() {
        return provideVisitsDetailsController(module, (VisitsDetailsActivity) activityProvider.get(), (PermissionMapper) permissionMapperProvider.get(), (PermissionFlow.ResultTracker) resultTrackerProvider.get());

    }
}
