/*
 * Hands out one shared factory instance whose get() and create() each build a new
 * FeatureFlagSingle.
 */
package app.providers2;

import dagger.internal.Factory;

public final class ItemProvider implements Factory {

    /**
     * Java initializes this holder, and so builds the instance, on the first getInstance() call.
     */
    private abstract static class SingletonHolder {
        static final ItemProvider instance = new ItemProvider();
    }

    public static ItemProvider getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public FeatureFlagSingle get() {
        return create();
    }

    public static FeatureFlagSingle create() {
        return new FeatureFlagSingle();
    }
}
