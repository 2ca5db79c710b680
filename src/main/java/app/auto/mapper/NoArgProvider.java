/*
 * Dagger factory that hands out one shared instance through getInstance but builds a fresh
 * TourImageMapper, which takes no arguments, on every get().
 */
package app.auto.mapper;

import dagger.internal.Factory;

public final class NoArgProvider implements Factory {

    public static NoArgProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TourImageMapper provideInstance() {
        return new TourImageMapper();
    }


    /**
     * The nested holder creates the shared factory lazily, through class initialization, on the
     * first getInstance call.
     */
    private abstract static class InstanceHolder {

        static final NoArgProvider INSTANCE = new NoArgProvider();
    }

    @Override
    public TourImageMapper get() {
        return provideInstance();
    }
}
