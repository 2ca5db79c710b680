package app.parks.registry;

import Za.c_2;

public final class SingletonFactory implements c_2 {
    private static abstract class Holder {
        static final SingletonFactory instance = new SingletonFactory();
    }
    public static SingletonFactory instance() { return Holder.instance; }
    public static ParkCodeRegistry newInstance() {
        return new ParkCodeRegistry();
    }
    /**
     * The factory is shared, but each call returns a new ParkCodeRegistry.
     */
    @Override
    public ParkCodeRegistry get() {
        return newInstance();
    }
}
