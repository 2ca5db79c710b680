/*
 * Builds an InterestPointRouter from a ParksDao2 and a SimpleResourceMapper, either directly
 * through createPlan or through get. On every call, get pulls a fresh value from each held source
 * and casts it, so a source that yields the wrong type throws ClassCastException.
 */
package app.parks;

import Ec.ParksDao2;

import Za.f_2;

import app.provider.SimpleResourceMapper;

/**
 * Creates {@link InterestPointRouter} instances from the supplied DAO and resource mapper.
 */
public final class ParkProvider implements Za.c_2 {

    private final f_2 parkSource;

    private final f_2 areaSource;

    public ParkProvider(f_2 source, f_2 src2) {
        parkSource = source;
        areaSource = src2;
    }

    public static ParkProvider create(
        f_2 source, f_2 src2) {
    return new ParkProvider(source, src2);
  }

    public static InterestPointRouter createPlan(
            ParksDao2 parksDao, 
            SimpleResourceMapper areaMapper) {
        return new InterestPointRouter(parksDao, areaMapper);
    }

    @Override
    public InterestPointRouter get() {
        return createPlan((ParksDao2) parkSource.get(), (SimpleResourceMapper) areaSource.get());
    }

}
