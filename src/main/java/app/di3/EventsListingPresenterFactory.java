/*
 * Builds a PermissionFlow for the events listing screen from the listing activity, a
 * PermissionMapper and a PermissionFlow.ResultTracker by way of EventsListingModule's
 * provideListPresenter. The module and the providers are stored once. Each get() resolves the
 * providers left to right and calls the static provide(), whose null check guards the module's
 * result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;

public final class EventsListingPresenterFactory implements Factory<PermissionFlow> {

    private final EventsListingModule module;

    private final Provider<EventsListingActivity> activityProvider;

    /**
     * This provider supplies the PermissionMapper, which becomes provideListPresenter's second
     * argument.
     */
    private final Provider<PermissionMapper> dependencyProvider;

    /**
     * This provider supplies the ResultTracker, which becomes provideListPresenter's third
     * argument.
     */
    private final Provider<PermissionFlow.ResultTracker> listenerProvider;

    public EventsListingPresenterFactory(
            EventsListingModule module,
            Provider<EventsListingActivity> activityProvider,
            Provider<PermissionMapper> dependencyProvider,
            Provider<PermissionFlow.ResultTracker> listenerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.listenerProvider = listenerProvider;
    }

    public static EventsListingPresenterFactory create(
            EventsListingModule module,
            Provider<EventsListingActivity> activityProvider,
            Provider<PermissionMapper> dependencyProvider,
            Provider<PermissionFlow.ResultTracker> listenerProvider
    ) {
        return new EventsListingPresenterFactory(
                module,
                activityProvider,
                dependencyProvider,
                listenerProvider
        );
    }

    /**
     * This path skips the providers entirely and forwards the given values to the module
     * unchanged.
     */
    public static PermissionFlow provide(
            EventsListingModule module,
            EventsListingActivity activity,
            PermissionMapper permissionMapper,
            PermissionFlow.ResultTracker resultTracker
    ) {
        // checkNotNullFromProvides throws a NullPointerException if provideListPresenter returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideListPresenter(activity,
                permissionMapper,
                resultTracker
        ));
    }

    @Override
    public PermissionFlow get() {
        // The activity, mapper and tracker are re-fetched on each call, in that order, and the
        // module builds a new result each time.
        return provide(module,
                activityProvider.get(),
                dependencyProvider.get(),
                listenerProvider.get()
        );
    }
}
