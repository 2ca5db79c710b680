package app.factories;

import Za.c_2;

public final class FlagFactory implements c_2 {
    private static abstract class Holder {
        static final FlagFactory instance = new FlagFactory();
    }
    public static FlagFactory instance() { return Holder.instance; }
    public static ParkMediaStorage newInstance() {
        return new ParkMediaStorage();
    }
    /**
     * Only the factory is shared; every get returns a new ParkMediaStorage.
     */
    @Override
    public ParkMediaStorage get() {
        return newInstance();
    }
}
