/*
 * Builds an app.park.screen.AnalyticsTracker by passing nine collaborators to
 * NewParkHomeModule.provideTrackingEvents: six event objects (screen, action, share, search,
 * error, login), a StateCallback, navigation events and a SafetyNotificationListener. Construction
 * only stores the nine providers. get() resolves each one in declaration order and calls the
 * module on every invocation. The result is null-checked and then cast to AnalyticsTracker before
 * it is returned.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.factory5.StateCallback;
import app.park.analytics.ParkActionEvents;
import app.park.analytics.ParkErrorEvents;
import app.park.analytics.ParkLoginEvents;
import app.park.analytics.ParkNavigationEvents;
import app.park.analytics.ParkScreenEvents;
import app.park.analytics.ParkSearchEvents;
import app.park.analytics.ParkShareEvents;
import app.park.screen.AnalyticsTracker;
import app.safety.SafetyNotificationListener;

public final class ParkHomeSectionsFactory implements Factory {
    private final NewParkHomeModule module;

    private final Provider screenEventsProvider;

    private final Provider actionEventsProvider;

    private final Provider shareEventsProvider;

    private final Provider searchEventsProvider;

    private final Provider errorEventsProvider;

    private final Provider loginEventsProvider;

    private final Provider stateCallbackProvider;

    private final Provider navigationEventsProvider;

    private final Provider safetyListenerProvider;

    /**
     * All nine providers share the raw Provider type, so the compiler cannot catch a misordered
     * argument. The order here must match get() and provideTrackingEvents, with the state callback
     * seventh and navigation events eighth, not grouped with the other event providers.
     */
    public ParkHomeSectionsFactory(NewParkHomeModule module,
                                   Provider screenEventsProvider,
                                   Provider actionEventsProvider,
                                   Provider shareEventsProvider,
                                   Provider searchEventsProvider,
                                   Provider errorEventsProvider,
                                   Provider loginEventsProvider,
                                   Provider stateCallbackProvider,
                                   Provider navigationEventsProvider,
                                   Provider safetyListenerProvider) {
        this.module = module;
        this.screenEventsProvider = screenEventsProvider;
        this.actionEventsProvider = actionEventsProvider;
        this.shareEventsProvider = shareEventsProvider;
        this.searchEventsProvider = searchEventsProvider;
        this.errorEventsProvider = errorEventsProvider;
        this.loginEventsProvider = loginEventsProvider;
        this.stateCallbackProvider = stateCallbackProvider;
        this.navigationEventsProvider = navigationEventsProvider;
        this.safetyListenerProvider = safetyListenerProvider;
    }

    /**
     * create forwards the providers in the same positions, so any reordering here hands every
     * later slot the wrong provider.
     */
    public static ParkHomeSectionsFactory create(NewParkHomeModule module,
                                                 Provider screenEventsProvider,
                                                 Provider actionEventsProvider,
                                                 Provider shareEventsProvider,
                                                 Provider searchEventsProvider,
                                                 Provider errorEventsProvider,
                                                 Provider loginEventsProvider,
                                                 Provider stateCallbackProvider,
                                                 Provider navigationEventsProvider,
                                                 Provider safetyListenerProvider) {
        return new ParkHomeSectionsFactory(module, screenEventsProvider, actionEventsProvider, shareEventsProvider, searchEventsProvider, errorEventsProvider, loginEventsProvider, stateCallbackProvider, navigationEventsProvider, safetyListenerProvider);

    }

    /**
     * The parameter names parkEvents through parkEvents6 do not follow the event types, so go by
     * the types: screen, action, share, search, error, login, state callback, navigation, safety
     * listener. checkNotNullFromProvides throws NullPointerException on a null result. The cast
     * throws ClassCastException if provideTrackingEvents returns another type.
     */
    public static AnalyticsTracker provideParkHomeSections(
            NewParkHomeModule instance, ParkScreenEvents parkEvents, ParkActionEvents newParkEvents, ParkShareEvents parkEvents2, ParkSearchEvents parkEvents3, ParkErrorEvents parkEvents4, ParkLoginEvents parkEvents5, StateCallback stateCallback, ParkNavigationEvents parkEvents6, SafetyNotificationListener safetyListener) {
        return (AnalyticsTracker) Preconditions.checkNotNullFromProvides(instance.provideTrackingEvents(parkEvents, newParkEvents, parkEvents2, parkEvents3, parkEvents4, parkEvents5, stateCallback, parkEvents6, safetyListener));
    }

    @Override
    public AnalyticsTracker get() {
        // Providers are resolved left to right, in the same order as the module call, so screen
        // events are requested first and the safety listener last.
        return provideParkHomeSections(module, (ParkScreenEvents) screenEventsProvider.get(), (ParkActionEvents) actionEventsProvider.get(), (ParkShareEvents) shareEventsProvider.get(), (ParkSearchEvents) searchEventsProvider.get(), (ParkErrorEvents) errorEventsProvider.get(), (ParkLoginEvents) loginEventsProvider.get(), (StateCallback) stateCallbackProvider.get(), (ParkNavigationEvents) navigationEventsProvider.get(), (SafetyNotificationListener) safetyListenerProvider.get());

    }
}
