package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;

/**
 * Supplies the PermissionFlow for the events listing activity from EventsListingModule's
 * provideListPresenter. This mirrors the details and map factories, which also yield
 * PermissionFlow.
 */
public final class EventsListingPresenterFactory implements c_2<PermissionFlow> {

    private final EventsListingModule module;

    private final f_2<EventsListingActivity> activityProvider;

    private final f_2<PermissionMapper> dependencyProvider;

    private final f_2<PermissionFlow.ResultTracker> listenerProvider;

    public EventsListingPresenterFactory(
            EventsListingModule module,
            f_2<EventsListingActivity> activityProvider,
            f_2<PermissionMapper> dependencyProvider,
            f_2<PermissionFlow.ResultTracker> listenerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.listenerProvider = listenerProvider;
    }

    public static EventsListingPresenterFactory create(
            EventsListingModule module,
            f_2<EventsListingActivity> activityProvider,
            f_2<PermissionMapper> dependencyProvider,
            f_2<PermissionFlow.ResultTracker> listenerProvider
    ) {
        return new EventsListingPresenterFactory(
                module,
                activityProvider,
                dependencyProvider,
                listenerProvider
        );
    }

    public static PermissionFlow provide(
            EventsListingModule module,
            EventsListingActivity activity,
            PermissionMapper permissionMapper,
            PermissionFlow.ResultTracker resultTracker
    ) {
        // Activity, mapper and tracker are passed in the order the module method declares.
        return e_2.d(module.provideListPresenter(activity,
                permissionMapper,
                resultTracker
        ));
    }

    @Override
    public PermissionFlow get() {
        // Each get() resolves the activity, mapper and tracker providers in that order and asks
        // the module again. No result is cached.
        return provide(module,
                activityProvider.get(),
                dependencyProvider.get(),
                listenerProvider.get()
        );
    }
}
