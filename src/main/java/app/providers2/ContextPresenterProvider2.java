package app.providers2;

import android.content.Context;

import Za.c_2;
import Za.f_2;

public final class ContextPresenterProvider2 implements c_2 {
    private final f_2 contextProvider;

    public ContextPresenterProvider2(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceLocationProvider get() {
        // Fetches the Context anew on each call and returns a new DeviceLocationProvider; a
        // non-Context value throws ClassCastException.
        return createFromContext((Context) this.contextProvider.get());
    }

    public static ContextPresenterProvider2 create(f_2 contextProvider) {
        return new ContextPresenterProvider2(contextProvider);
    }

    public static DeviceLocationProvider createFromContext(Context context) {
        return new DeviceLocationProvider(context);
    }
}
