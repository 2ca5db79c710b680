package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;

/**
 * Supplies the PermissionFlow for the event details activity from EventsDetailsModule's
 * provideListPresenter. Other factories also return PermissionFlow, so the module passed in
 * decides which flow is built, not the type.
 */
public final class EventsDetailsPresenterFactory implements c_2<PermissionFlow> {

    private final EventsDetailsModule module;

    private final f_2<EventsDetailsActivity> activityProvider;

    private final f_2<PermissionMapper> dependencyProvider;

    private final f_2<PermissionFlow.ResultTracker> listenerProvider;

    public EventsDetailsPresenterFactory(
            EventsDetailsModule module,
            f_2<EventsDetailsActivity> activityProvider,
            f_2<PermissionMapper> dependencyProvider,
            f_2<PermissionFlow.ResultTracker> listenerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.listenerProvider = listenerProvider;
    }

    public static EventsDetailsPresenterFactory create(
            EventsDetailsModule module,
            f_2<EventsDetailsActivity> activityProvider,
            f_2<PermissionMapper> dependencyProvider,
            f_2<PermissionFlow.ResultTracker> listenerProvider
    ) {
        return new EventsDetailsPresenterFactory(
                module,
                activityProvider,
                dependencyProvider,
                listenerProvider
        );
    }

    public static PermissionFlow provide(
            EventsDetailsModule module,
            EventsDetailsActivity activity,
            PermissionMapper permissionMapper,
            PermissionFlow.ResultTracker resultTracker
    ) {
        // Mapper and tracker follow the activity in the order the module method declares.
        return e_2.d(module.provideListPresenter(activity,
                permissionMapper,
                resultTracker
        ));
    }

    @Override
    public PermissionFlow get() {
        // Each get() resolves all three providers in argument order and calls the module again.
        return provide(module,
                activityProvider.get(),
                dependencyProvider.get(),
                listenerProvider.get()
        );
    }
}
