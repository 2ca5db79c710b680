/*
 * Dagger factory for NewsItemMapper that needs no inputs. get() delegates to create, so each call
 * builds a new mapper; only the factory itself is shared.
 */
package app.singleton;

import dagger.internal.Factory;

public final class ParkSingletonProvider implements Factory {

    @Override
    public NewsItemMapper get() {
        return create();
    }

    public static ParkSingletonProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static NewsItemMapper create() {
        return new NewsItemMapper();
    }

    /**
     * The JVM initialises this holder on the first getInstance call, so the shared factory is
     * created lazily and only once.
     */
    private static abstract class InstanceHolder {
        static final ParkSingletonProvider instance = new ParkSingletonProvider();
    }
}
