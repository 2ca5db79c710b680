/*
 * Provider that builds a new SafetyNotificationTrigger on each get from two wrapped providers, one
 * for the park location source and one for the geofence alarm scheduler.
 */
package app.explore;


import dagger.internal.Provider;
import app.park4.ParkLocationSource;
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;

public final class NotificationsFactory implements Provider {
    private final Provider first;
    private final Provider second;

    /**
     * Argument order matters: the first provider must yield a ParkLocationSource and the second a
     * GeofenceAlarmScheduler, or the casts in get throw ClassCastException.
     */
    public NotificationsFactory(Provider provider, Provider provider2) {
        this.first = provider;
        this.second = provider2;
    }

    public static NotificationsFactory create(Provider provider, Provider provider2) {
        return new NotificationsFactory(provider, provider2);
    }

    public static SafetyNotificationTrigger newInstance(ParkLocationSource parkLocationSource, GeofenceAlarmScheduler geofenceAlarmScheduler) {
        return new SafetyNotificationTrigger(parkLocationSource, geofenceAlarmScheduler);
    }

    @Override
    public SafetyNotificationTrigger get() {
        return newInstance((ParkLocationSource) this.first.get(), (GeofenceAlarmScheduler) this.second.get());
    }
}
