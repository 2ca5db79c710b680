package app.search4;

import dagger.internal.Factory;

/**
 * Factory class for creating ParkRecentMapper instances.
 */
public final class ParkDataStoreFactory implements Factory {
    /**
     * Always returns the same factory. It holds no state, so sharing it is harmless.
     */
    public static ParkDataStoreFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a separate ParkRecentMapper. Nothing is cached.
     */
    public static ParkRecentMapper newInstance() {
        return new ParkRecentMapper();
    }

    /**
     * Returns a new ParkRecentMapper provided by this factory.
     *
     * @return a ParkRecentMapper instance
     */
    @Override
    public ParkRecentMapper get() {
        return newInstance();
    }

    /**
     * Holds the lazily-initialized singleton instance of ParkDataStoreFactory for thread-safe, JVM class-loading-based lazy initialization.
     */
    private abstract static class SingletonHolder {
        static final ParkDataStoreFactory INSTANCE = new ParkDataStoreFactory();
    }
}
