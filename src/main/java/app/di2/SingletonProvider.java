/*
 * Supplies an Identifier from the shared VisitsModule.INSTANCE. The factory takes no dependencies,
 * and every create() call returns one shared factory instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.lookup2.Identifier;

public final class SingletonProvider implements Factory {

    // Holds the shared instance returned by create().
    private abstract static class Holder {
        /**
         * Java initializes Holder, and with it this instance, once on the first create(), and that
         * initialization is thread-safe.
         */
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static Identifier provideSingleton() {
        VisitsModule module = VisitsModule.INSTANCE;
        return (Identifier) Preconditions.checkNotNullFromProvides(module.provideIdentifier());
    }

    public static SingletonProvider create() {
        return Holder.INSTANCE;
    }

    @Override
    public Identifier get() {
        return provideSingleton();
    }
}
