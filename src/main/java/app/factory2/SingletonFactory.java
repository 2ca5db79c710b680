/*
 * Stateless Dagger factory for SearchItemMapper: the holder class creates one shared factory on
 * the first getInstance call, while get returns a new mapper every time.
 */
package app.factory2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    public static SingletonFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchItemMapper createNew() {
        return new SearchItemMapper();
    }

    @Override
    public SearchItemMapper get() {
        return createNew();
    }

    private abstract static class InstanceHolder {
        static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
