package app.park.images;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextDataSourceFactory implements c_2 {
    private final f_2 delegate;

    public ContextDataSourceFactory(f_2 provider2) {
        this.delegate = provider2;
    }

    public static ContextDataSourceFactory create(f_2 provider2) {
        return new ContextDataSourceFactory(provider2);
    }

    /**
     * A fresh ItemColorPalette is returned each time, and no instance is kept.
     */
    public static ItemColorPalette newInstance(Context context) {
        return new ItemColorPalette(context);
    }

    @Override
    public ItemColorPalette get() {
        // The Context is fetched from the delegate on every get(), and a non-Context value fails
        // the cast.
        return newInstance((Context) this.delegate.get());
    }
}
