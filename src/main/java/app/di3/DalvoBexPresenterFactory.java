/*
 * Builds a PermissionFlow for the map activity from a PermissionMapper and a
 * PermissionFlow.ResultTracker. The module and the three providers are fixed at construction. Each
 * get() resolves the providers in order and sends them through the static provide(), which rejects
 * a null result from the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;

/**
 * Supplies the PermissionFlow that DalvoBexModule's provideListPresenter builds for the map
 * activity. The events details and listing factories yield the same type from their own modules.
 */
public final class DalvoBexPresenterFactory implements Factory<PermissionFlow> {

    private final DalvoBexModule module;

    private final Provider<DalvoBexActivity> activityProvider;

    /**
     * This provider supplies the PermissionMapper, which is passed as provideListPresenter's
     * second argument.
     */
    private final Provider<PermissionMapper> dependencyProvider;

    /**
     * This provider supplies the ResultTracker, which is passed last to provideListPresenter.
     */
    private final Provider<PermissionFlow.ResultTracker> listenerProvider;

    public DalvoBexPresenterFactory(
            DalvoBexModule module,
            Provider<DalvoBexActivity> activityProvider,
            Provider<PermissionMapper> dependencyProvider,
            Provider<PermissionFlow.ResultTracker> listenerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.listenerProvider = listenerProvider;
    }

    public static DalvoBexPresenterFactory create(
            DalvoBexModule module,
            Provider<DalvoBexActivity> activityProvider,
            Provider<PermissionMapper> dependencyProvider,
            Provider<PermissionFlow.ResultTracker> listenerProvider
    ) {
        return new DalvoBexPresenterFactory(module, activityProvider, dependencyProvider, listenerProvider);
    }

    /**
     * This performs no lookups of its own and passes its three arguments to the module exactly as
     * given.
     */
    public static PermissionFlow provide(
            DalvoBexModule module,
            DalvoBexActivity activity,
            PermissionMapper permissionMapper,
            PermissionFlow.ResultTracker resultTracker
    ) {
        // A null from provideListPresenter causes a NullPointerException here, so no caller
        // receives a null PermissionFlow.
        return Preconditions.checkNotNullFromProvides(module.provideListPresenter(activity, permissionMapper, resultTracker));
    }

    @Override
    public PermissionFlow get() {
        // The activity, mapper and tracker are fetched fresh on every call, in that order, before
        // the module is invoked.
        return provide(module, activityProvider.get(), dependencyProvider.get(), listenerProvider.get());
    }
}
