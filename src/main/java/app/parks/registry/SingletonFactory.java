/*
 * Shared, lazily created factory for ParkCodeRegistry: the nested Holder builds it when instance
 * is first called, and get constructs a new registry each time.
 */
package app.parks.registry;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    private static abstract class Holder {
        static final SingletonFactory instance = new SingletonFactory();
    }
    public static SingletonFactory instance() { return Holder.instance; }
    public static ParkCodeRegistry newInstance() {
        return new ParkCodeRegistry();
    }
    @Override
    public ParkCodeRegistry get() {
        return newInstance();
    }
}
