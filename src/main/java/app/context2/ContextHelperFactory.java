package app.context2;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Despite its name, this factory produces ErrorMapper instances, a new one per get() call.
 */
public final class ContextHelperFactory implements c_2 {

    private final f_2 provider;

    public ContextHelperFactory(
            f_2 provider
    ) {
        this.provider = provider;
    }

    @Override
    public ErrorMapper get() {
        // The provided value must be a Context, or the cast fails at runtime.
        return newInstance((Context) provider.get());
    }

    public static ContextHelperFactory create(
            f_2 provider
    ) {
        return new ContextHelperFactory(provider);
    }

    public static ErrorMapper newInstance(Context context) {
        return new ErrorMapper(context);
    }
}
