/*
 * Builds a SafetyNotificationStore from the Android Context supplied by the stored provider, once
 * per get() call.
 */
package app.safety2;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ContextFactory implements Factory {

    private final Provider context;

    public ContextFactory(Provider context) {
        this.context = context;
    }

    public static ContextFactory create(Provider context) {
        return new ContextFactory(context);
    }

    public static SafetyNotificationStore newInstance(Context context) {
        return new SafetyNotificationStore(context);
    }

    @Override
    public SafetyNotificationStore get() {
        // The factory caches nothing itself, so every call constructs a new store.
        return newInstance((Context) context.get());
    }
}
