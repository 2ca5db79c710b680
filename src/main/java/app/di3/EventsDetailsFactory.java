package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.events.navigation.EventsDetailsNavigator;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

/**
 * Supplies an EventsDetailsNavigator from the module's providePresenter, which needs both the
 * activity and a DeepLinkHandler. Nothing is cached between calls.
 */
public final class EventsDetailsFactory implements c_2<EventsDetailsNavigator> {

    private final EventsDetailsModule module;

    private final f_2<EventsDetailsActivity> activityProvider;

    private final f_2<DeepLinkHandler> handlerProvider;

    public EventsDetailsFactory(
            EventsDetailsModule module,
            f_2<EventsDetailsActivity> activityProvider,
            f_2<DeepLinkHandler> handlerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.handlerProvider = handlerProvider;
    }

    public static EventsDetailsFactory create(
            EventsDetailsModule module,
            f_2<EventsDetailsActivity> activityProvider,
            f_2<DeepLinkHandler> handlerProvider
    ) {
        return new EventsDetailsFactory(module,
                activityProvider,
                handlerProvider
        );
    }

    public static EventsDetailsNavigator provide(
            EventsDetailsModule module,
            EventsDetailsActivity eventsDetailsActivity,
            DeepLinkHandler deepLinkHandler
    ) {
        // The argument order must match the module method: activity first, then handler.
        return e_2.d(module.providePresenter(eventsDetailsActivity,
                deepLinkHandler
        ));
    }

    @Override
    public EventsDetailsNavigator get() {
        // Java evaluates arguments left to right, so the activity provider is always resolved
        // before the handler provider.
        return provide(module,
                activityProvider.get(),
                handlerProvider.get()
        );
    }
}
