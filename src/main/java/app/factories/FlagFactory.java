/*
 * Shared factory for ParkMediaStorage, held in a nested class so it is created on the first call
 * to instance; get needs no dependencies and builds new storage each call.
 */
package app.factories;

import dagger.internal.Factory;

public final class FlagFactory implements Factory {
    private static abstract class Holder {
        static final FlagFactory instance = new FlagFactory();
    }
    public static FlagFactory instance() { return Holder.instance; }
    public static ParkMediaStorage newInstance() {
        return new ParkMediaStorage();
    }
    @Override
    public ParkMediaStorage get() {
        return newInstance();
    }
}
