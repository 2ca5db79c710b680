/*
 * Dagger factory that builds a new ImageFileStore on every get() call. The factory itself is
 * created once, inside the nested holder class, so getInstance returns the same StateFactory each
 * time.
 */
package app.di.singleton;

import dagger.internal.Factory;

public final class StateFactory implements Factory {
    public static StateFactory getInstance() {
        return StateFactoryHolder.INSTANCE;
    }

    public static ImageFileStore newState() {
        return new ImageFileStore();
    }

    @Override
    public ImageFileStore get() {
        return newState();
    }

    private abstract static class StateFactoryHolder {
        static final StateFactory INSTANCE = new StateFactory();
    }
}
