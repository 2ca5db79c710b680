/*
 * Produces an EventsDetailsNavigator by giving the EventsDetailsActivity and a DeepLinkHandler to
 * EventsDetailsModule's providePresenter. The module and the two providers are stored once. get()
 * resolves both providers on each call and sends them through the static provide(), which rejects
 * a null result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.events.navigation.EventsDetailsNavigator;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

/**
 * Apart from its final fields the class holds no state, so one instance can serve any number of
 * get() calls, and each call builds through the module again.
 */
public final class EventsDetailsFactory implements Factory<EventsDetailsNavigator> {

    private final EventsDetailsModule module;

    private final Provider<EventsDetailsActivity> activityProvider;

    /**
     * This provider supplies the DeepLinkHandler, which is passed as providePresenter's second
     * argument.
     */
    private final Provider<DeepLinkHandler> handlerProvider;

    public EventsDetailsFactory(
            EventsDetailsModule module,
            Provider<EventsDetailsActivity> activityProvider,
            Provider<DeepLinkHandler> handlerProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.handlerProvider = handlerProvider;
    }

    public static EventsDetailsFactory create(
            EventsDetailsModule module,
            Provider<EventsDetailsActivity> activityProvider,
            Provider<DeepLinkHandler> handlerProvider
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
        // checkNotNullFromProvides turns a null navigator from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(eventsDetailsActivity,
                deepLinkHandler
        ));
    }

    @Override
    public EventsDetailsNavigator get() {
        // The activity is resolved before the handler, following argument order, and the module
        // runs again on each call.
        return provide(module,
                activityProvider.get(),
                handlerProvider.get()
        );
    }
}
