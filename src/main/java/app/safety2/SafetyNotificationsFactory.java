/*
 * Wires a GeofenceAlarmScheduler from five providers: a Context, a configuration mode repository,
 * a notification store, a safety notifier and a notification listener. get() reads each provider
 * once, casts its value and passes all five to newInstance, which forwards them to the scheduler
 * constructor in that order.
 */
package app.safety2;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.safety.SafetyNotificationListener;

import feedback.data.ConfigurationModeRepository;

import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

public final class SafetyNotificationsFactory implements Factory {

    private final Provider context;

    private final Provider configuration;

    /**
     * The field names are shifted against the types they supply, as the casts in get() show:
     * catalog yields the SafetyNotificationStore, notificationStore yields the ParkSafetyNotifier
     * and notifier yields the SafetyNotificationListener.
     */
    private final Provider catalog;

    private final Provider notificationStore;

    private final Provider notifier;

    public SafetyNotificationsFactory(
        Provider context,
        Provider configuration,
        Provider catalog,
        Provider notificationStore,
        Provider notifier
    ) {
        this.context = context;
        this.configuration = configuration;
        this.catalog = catalog;
        this.notificationStore = notificationStore;
        this.notifier = notifier;
    }

    public static SafetyNotificationsFactory create(
        Provider context,
        Provider configuration,
        Provider catalog,
        Provider notificationStore,
        Provider notifier
    ) {
        return new SafetyNotificationsFactory(context, configuration, catalog, notificationStore, notifier);
    }

    /**
     * The parameter names carry the same shift. Only position decides where each value lands in
     * the scheduler constructor, so reorder these parameters together with the casts in get().
     */
    public static GeofenceAlarmScheduler newInstance(
        Context context,
        ConfigurationModeRepository configuration,
        SafetyNotificationStore catalog,
        ParkSafetyNotifier notificationStore,
        SafetyNotificationListener notifier
    ) {
        return new GeofenceAlarmScheduler(context, configuration, catalog, notificationStore, notifier);
    }

    @Override
    public GeofenceAlarmScheduler get() {
        return newInstance(
            (Context) context.get(),
            (ConfigurationModeRepository) configuration.get(),
            (SafetyNotificationStore) catalog.get(),
            (ParkSafetyNotifier) notificationStore.get(),
            (SafetyNotificationListener) notifier.get()
        );
    }
}
