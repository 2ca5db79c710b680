/*
 * Supplies an EventsListingNavigator from EventsListingModule's providePresenter for the events
 * listing activity. get() resolves the activity provider on every call and sends the result
 * through the static provide(), which null-checks the module's return.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.events.navigation.EventsListingNavigator;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;

public final class EventsListingFactory implements Factory<EventsListingNavigator> {

    private final EventsListingModule module;

    private final Provider<EventsListingActivity> provider;

    public EventsListingFactory(EventsListingModule module, Provider<EventsListingActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Storing the provider here does not resolve it. The activity is looked up only when get()
     * runs.
     */
    public static EventsListingFactory create(EventsListingModule module, Provider<EventsListingActivity> provider) {
        return new EventsListingFactory(module, provider);
    }

    public static EventsListingNavigator provide(EventsListingModule module, EventsListingActivity eventsListingActivity) {
        // A null from the module causes a NullPointerException rather than a null navigator.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(eventsListingActivity));
    }

    @Override
    public EventsListingNavigator get() {
        return provide(module, provider.get());
    }
}
