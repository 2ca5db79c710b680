/*
 * Factory for NavigationItems: get() reads the held provider, casts its value to Context and hands
 * it to createFromContext, so each get() builds a new NavigationItems. A provider value that is
 * not a Context fails the cast with ClassCastException.
 */
package app.navigation11;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextRepositoryProvider implements Factory {
    private final Provider contextProvider;

    public ContextRepositoryProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NavigationItems get() {
        return createFromContext((Context) this.contextProvider.get());
    }

    public static ContextRepositoryProvider create(Provider contextProvider) {
        return new ContextRepositoryProvider(contextProvider);
    }

    public static NavigationItems createFromContext(Context context) {
        return new NavigationItems(context);
    }
}
