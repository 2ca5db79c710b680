package app.safety2;

import android.content.Context;

import Za.c_2;

import Za.f_2;

import app.safety.SafetyNotificationListener;

import feedback.data.ConfigurationModeRepository;

import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

public final class SafetyNotificationsFactory implements c_2 {

    private final f_2 context;

    private final f_2 configuration;

    private final f_2 catalog;

    private final f_2 notificationStore;

    private final f_2 notifier;

    public SafetyNotificationsFactory(
        f_2 context,
        f_2 configuration,
        f_2 catalog,
        f_2 notificationStore,
        f_2 notifier
    ) {
        this.context = context;
        this.configuration = configuration;
        this.catalog = catalog;
        this.notificationStore = notificationStore;
        this.notifier = notifier;
    }

    public static SafetyNotificationsFactory create(
        f_2 context,
        f_2 configuration,
        f_2 catalog,
        f_2 notificationStore,
        f_2 notifier
    ) {
        return new SafetyNotificationsFactory(context, configuration, catalog, notificationStore, notifier);
    }

    /**
     * Parameter order must match the GeofenceAlarmScheduler constructor. The third argument is
     * typed SafetyNotificationStore and the fourth ParkSafetyNotifier, whatever the parameter
     * names say.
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
        // Values are cast by position, so catalog must yield a SafetyNotificationStore and
        // notificationStore a ParkSafetyNotifier. Any other wiring throws ClassCastException here.
        return newInstance(
            (Context) context.get(),
            (ConfigurationModeRepository) configuration.get(),
            (SafetyNotificationStore) catalog.get(),
            (ParkSafetyNotifier) notificationStore.get(),
            (SafetyNotificationListener) notifier.get()
        );
    }
}
