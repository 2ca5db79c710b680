package app.factory;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextFactory implements c_2 {
    private final f_2 provider;

    public ContextFactory(f_2 provider) {
        this.provider = provider;
    }

    /**
     * Each call to get() builds a new FeedCache; nothing in this class keeps or reuses one.
     */
    public static ContextFactory create(f_2 provider) {
        return new ContextFactory(provider);
    }

    public static FeedCache createInstance(Context context) {
        return new FeedCache(context);
    }

    @Override
    public FeedCache get() {
        // The value from provider.get() is cast to Context, so any other type fails here with
        // ClassCastException.
        return createInstance((Context) provider.get());
    }
}
