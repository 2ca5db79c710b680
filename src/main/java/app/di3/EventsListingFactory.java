package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.events.navigation.EventsListingNavigator;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;

/**
 * Supplies the EventsListingNavigator that EventsListingModule's providePresenter produces from
 * the listing activity.
 */
public final class EventsListingFactory implements c_2<EventsListingNavigator> {

    private final EventsListingModule module;

    private final f_2<EventsListingActivity> provider;

    public EventsListingFactory(EventsListingModule module, f_2<EventsListingActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EventsListingFactory create(EventsListingModule module, f_2<EventsListingActivity> provider) {
        return new EventsListingFactory(module, provider);
    }

    public static EventsListingNavigator provide(EventsListingModule module, EventsListingActivity eventsListingActivity) {
        return e_2.d(module.providePresenter(eventsListingActivity));
    }

    @Override
    public EventsListingNavigator get() {
        // The activity is pulled from the provider on each get(). The factory keeps only the
        // module and the provider.
        return provide(module, provider.get());
    }
}
