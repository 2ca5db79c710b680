package app.safety2;

import android.content.Context;

import Za.c_2;

import Za.f_2;

public final class ContextFactory implements c_2 {

    private final f_2 context;

    public ContextFactory(f_2 context) {
        this.context = context;
    }

    public static ContextFactory create(f_2 context) {
        return new ContextFactory(context);
    }

    /**
     * Builds a new store on every call; nothing is shared between calls.
     */
    public static SafetyNotificationStore newInstance(Context context) {
        return new SafetyNotificationStore(context);
    }

    @Override
    public SafetyNotificationStore get() {
        return newInstance((Context) context.get());
    }
}
