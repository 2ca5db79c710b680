package app.navigation11;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextRepositoryProvider implements c_2 {
    private final f_2 contextProvider;

    public ContextRepositoryProvider(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NavigationItems get() {
        // Fetches the Context on every call and builds a new NavigationItems; a non-Context value
        // throws ClassCastException.
        return createFromContext((Context) this.contextProvider.get());
    }

    public static ContextRepositoryProvider create(f_2 contextProvider) {
        return new ContextRepositoryProvider(contextProvider);
    }

    public static NavigationItems createFromContext(Context context) {
        return new NavigationItems(context);
    }
}
