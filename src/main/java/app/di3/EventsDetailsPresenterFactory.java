/*
 * Builds a PermissionFlow for the events details screen by giving EventsDetailsModule's
 * provideListPresenter the activity, a PermissionMapper and a PermissionFlow.ResultTracker. The
 * constructor and create() store the module and the three providers. get() resolves them on each
 * call and delegates to the static provide(), which does the null check.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.permission.PermissionFlow;
import app.permission.PermissionMapper;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;

/**
 * This factory has the same shape as DalvoBexPresenterFactory and EventsListingPresenterFactory.
 * Only the module and activity types differ, so changes to the PermissionFlow wiring usually touch
 * all three.
 */
public final class EventsDetailsPresenterFactory implements Factory<PermissionFlow> {

    private final EventsDetailsModule module;

    private final Provider<EventsDetailsActivity> activityProvider;

    /**
     * This provider supplies the PermissionMapper passed second.
     */
    private final Provider<PermissionMapper> dependencyProvider;

    /**
     * This provider supplies the ResultTracker passed third.
     */
    private final Provider<PermissionFlow.ResultTracker> listenerProvider;

    public EventsDetailsPresenterFactory(
            EventsDetailsModule module,
            Provider<EventsDetailsActivity> activityProvider,
            Provider<PermissionMapper> dependencyProvider,
            Provider<PermissionFlow.ResultTracker> listenerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.listenerProvider = listenerProvider;
    }

    public static EventsDetailsPresenterFactory create(
            EventsDetailsModule module,
            Provider<EventsDetailsActivity> activityProvider,
            Provider<PermissionMapper> dependencyProvider,
            Provider<PermissionFlow.ResultTracker> listenerProvider
    ) {
        return new EventsDetailsPresenterFactory(
                module,
                activityProvider,
                dependencyProvider,
                listenerProvider
        );
    }

    /**
     * The arguments go to the module exactly as given, with no provider lookups.
     */
    public static PermissionFlow provide(
            EventsDetailsModule module,
            EventsDetailsActivity activity,
            PermissionMapper permissionMapper,
            PermissionFlow.ResultTracker resultTracker
    ) {
        // A null return from provideListPresenter makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideListPresenter(activity,
                permissionMapper,
                resultTracker
        ));
    }

    @Override
    public PermissionFlow get() {
        // The three providers are resolved fresh in argument order each time, so the activity is
        // fetched first.
        return provide(module,
                activityProvider.get(),
                dependencyProvider.get(),
                listenerProvider.get()
        );
    }
}
