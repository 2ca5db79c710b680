/*
 * Dagger factory whose single instance, created lazily by the holder class, returns a new
 * SimpleResourceMapper on every get() call.
 */
package app.provider;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {

    private static abstract class SingletonHolder {
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    /**
     * The holder class is loaded on the first call, and INSTANCE is created at that point.
     */
    public static SingletonProvider getInstance() { return SingletonHolder.INSTANCE; }

    public static SimpleResourceMapper newHolder() {
        return new SimpleResourceMapper();
    }

    @Override
    public SimpleResourceMapper get() {
        return newHolder();
    }
}
