package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import app.park4.ParkLocationSource;
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

public final class NotificationsFactory implements Provider {
    private final Provider2 first;
    private final Provider2 second;

    public NotificationsFactory(Provider2 provider, Provider2 provider2) {
        this.first = provider;
        this.second = provider2;
    }

    public static NotificationsFactory create(Provider2 provider, Provider2 provider2) {
        return new NotificationsFactory(provider, provider2);
    }

    public static SafetyNotificationTrigger newInstance(ParkLocationSource parkLocationSource, GeofenceAlarmScheduler geofenceAlarmScheduler) {
        return new SafetyNotificationTrigger(parkLocationSource, geofenceAlarmScheduler);
    }

    /**
     * Creates a new SafetyNotificationTrigger per call. The first provider must yield
     * ParkLocationSource and the second GeofenceAlarmScheduler, or the cast fails.
     */
    @Override
    public SafetyNotificationTrigger get() {
        return newInstance((ParkLocationSource) this.first.get(), (GeofenceAlarmScheduler) this.second.get());
    }
}
