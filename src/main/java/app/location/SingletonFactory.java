/*
 * Dagger factory with no dependencies. One shared instance lives in a nested holder class and is
 * created on first use of getInstance, while every get() call returns a newly created
 * LocationCategoryResolver.
 */
package app.location;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {

    private abstract static class InstanceHolder {
        static final SingletonFactory instance = new SingletonFactory();
    }

    public static SingletonFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static LocationCategoryResolver createHelper() {
        return new LocationCategoryResolver();
    }

    @Override
    public LocationCategoryResolver get() {
        return createHelper();
    }
}
