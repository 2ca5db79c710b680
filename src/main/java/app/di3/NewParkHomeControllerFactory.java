/*
 * Builds a PermissionFlow for NewParkHomeActivity by handing the activity, a PermissionMapper and
 * a PermissionFlow.ResultTracker to NewParkHomeModule.provideListPresenter. The providers are
 * stored at construction. Each one is resolved on every get(), after which the module is called
 * again. ModuleBoundPresenterFactory and VisitsDetailsControllerFactory have the same
 * three-argument shape, with other modules and host types.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;

public final class NewParkHomeControllerFactory implements Factory {
    private final NewParkHomeModule module;

    private final Provider activityProvider;

    private final Provider permissionMapperProvider;

    private final Provider resultTrackerProvider;

    /**
     * The three providers share the type Provider. Their order must stay activity, mapper, tracker,
     * or get() throws ClassCastException.
     */
    public NewParkHomeControllerFactory(NewParkHomeModule module,
                                        Provider activityProvider,
                                        Provider permissionMapperProvider,
                                        Provider resultTrackerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.permissionMapperProvider = permissionMapperProvider;
        this.resultTrackerProvider = resultTrackerProvider;
    }

    /**
     * Static counterpart of the constructor. It passes the providers through unchanged, so the
     * same order rule applies.
     */
    public static NewParkHomeControllerFactory create(NewParkHomeModule module,
                                                      Provider activityProvider,
                                                      Provider permissionMapperProvider,
                                                      Provider resultTrackerProvider) {
        return new NewParkHomeControllerFactory(module, activityProvider, permissionMapperProvider, resultTrackerProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException when provideListPresenter returns null,
     * so get() never hands out a null PermissionFlow.
     */
    public static PermissionFlow provideNewParkHomeController(
            NewParkHomeModule instance, NewParkHomeActivity activity, PermissionMapper permissionMapper, PermissionFlow.ResultTracker resultTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideListPresenter(activity, permissionMapper, resultTracker));
    }

    @Override
    public PermissionFlow get() {
        return provideNewParkHomeController(module, (NewParkHomeActivity) activityProvider.get(), (PermissionMapper) permissionMapperProvider.get(), (PermissionFlow.ResultTracker) resultTrackerProvider.get());

    }
}
