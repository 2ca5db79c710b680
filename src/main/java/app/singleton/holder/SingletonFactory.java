/*
 * The single factory instance is created lazily and thread-safely on the first getInstance call,
 * using the holder idiom; each get call still returns a new GuideTypeLabels.
 */
package app.singleton.holder;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        private Holder() {
        }
    }

    public static SingletonFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static GuideTypeLabels newGuideTypeLabels() {
        return new GuideTypeLabels();
    }

    @Override
    public GuideTypeLabels get() {
        return newGuideTypeLabels();
    }
}
