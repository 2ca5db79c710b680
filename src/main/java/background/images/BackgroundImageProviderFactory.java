/*
 * Dagger factory for BackgroundImageProvider, which needs no dependencies; one shared factory
 * instance sits in a lazily loaded holder class, and each get builds a fresh provider.
 */
package background.images;

import dagger.internal.Factory;

public final class BackgroundImageProviderFactory implements Factory {
    public static BackgroundImageProviderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static BackgroundImageProvider newInstance() {
        return new BackgroundImageProvider();
    }

    @Override
    public BackgroundImageProvider get() {
        return newInstance();
    }

    private static abstract class SingletonHolder {
        static final BackgroundImageProviderFactory INSTANCE = new BackgroundImageProviderFactory();
    }
}
