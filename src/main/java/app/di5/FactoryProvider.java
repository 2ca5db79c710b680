/*
 * Dagger factory whose own instance is created lazily through a holder class and shared; each
 * get() or createPresenter() call still returns a new SearchFilter.
 */
package app.di5;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {

    private abstract static class InstanceHolder {
        static final FactoryProvider instance = new FactoryProvider();
    }

    public static FactoryProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static SearchFilter createPresenter() {
        return new SearchFilter();
    }

    @Override
    public SearchFilter get() {
        return createPresenter();
    }
}
