package app.trails.mapper;

import Za.c_2;
import Za.f_2;

import app.format3.DistanceFormatter;

public final class ServiceClientFactory implements c_2 {
    private final f_2 delegate;

    public ServiceClientFactory(f_2 provider2) {
        this.delegate = provider2;
    }

    public static ServiceClientFactory create(f_2 provider2) {
        return new ServiceClientFactory(provider2);
    }

    /**
     * A new TrailsScreenMapper is built on every call, and nothing is cached.
     */
    public static TrailsScreenMapper newInstance(DistanceFormatter distanceFormatter) {
        return new TrailsScreenMapper(distanceFormatter);
    }

    @Override
    public TrailsScreenMapper get() {
        // The cast throws ClassCastException if the delegate yields anything but a
        // DistanceFormatter.
        return newInstance((DistanceFormatter) this.delegate.get());
    }
}
