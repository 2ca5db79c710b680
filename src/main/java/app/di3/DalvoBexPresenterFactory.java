package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;

/**
 * Supplies the PermissionFlow that DalvoBexModule's provideListPresenter builds for the map
 * activity. The events details and listing factories yield the same type from their own modules.
 */
public final class DalvoBexPresenterFactory implements c_2<PermissionFlow> {

    private final DalvoBexModule module;

    private final f_2<DalvoBexActivity> activityProvider;

    private final f_2<PermissionMapper> dependencyProvider;

    private final f_2<PermissionFlow.ResultTracker> listenerProvider;

    public DalvoBexPresenterFactory(
            DalvoBexModule module,
            f_2<DalvoBexActivity> activityProvider,
            f_2<PermissionMapper> dependencyProvider,
            f_2<PermissionFlow.ResultTracker> listenerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.listenerProvider = listenerProvider;
    }

    public static DalvoBexPresenterFactory create(
            DalvoBexModule module,
            f_2<DalvoBexActivity> activityProvider,
            f_2<PermissionMapper> dependencyProvider,
            f_2<PermissionFlow.ResultTracker> listenerProvider
    ) {
        return new DalvoBexPresenterFactory(module, activityProvider, dependencyProvider, listenerProvider);
    }

    public static PermissionFlow provide(
            DalvoBexModule module,
            DalvoBexActivity activity,
            PermissionMapper permissionMapper,
            PermissionFlow.ResultTracker resultTracker
    ) {
        return e_2.d(module.provideListPresenter(activity, permissionMapper, resultTracker));
    }

    @Override
    public PermissionFlow get() {
        // Providers are resolved left to right (activity, mapper, then tracker), and each is
        // called again on every get().
        return provide(module, activityProvider.get(), dependencyProvider.get(), listenerProvider.get());
    }
}
