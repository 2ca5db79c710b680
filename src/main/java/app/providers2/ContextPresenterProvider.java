package app.providers2;

import android.content.Context;

import Za.c_2;
import Za.f_2;

public final class ContextPresenterProvider implements c_2 {
    private final f_2 contextProvider;

    public ContextPresenterProvider(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceStringProvider get() {
        // Asks contextProvider on every call and builds a new ResourceStringProvider; a
        // non-Context value throws ClassCastException.
        return createFromContext((Context) this.contextProvider.get());
    }

    public static ContextPresenterProvider create(f_2 contextProvider) {
        return new ContextPresenterProvider(contextProvider);
    }

    public static ResourceStringProvider createFromContext(Context context) {
        return new ResourceStringProvider(context);
    }
}
