/*
 * Builds a WordsSearchStorage for Dagger from a Context. get pulls the Context from the stored
 * provider on each call and hands it to createWithContext, so every call yields a new storage
 * instance.
 */
package app.context.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
    private final Provider contextProvider;

    public ContextFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static WordsSearchStorage createWithContext(Context context) {
        return new WordsSearchStorage(context);
    }

    @Override
    public WordsSearchStorage get() {
        return createWithContext((Context) this.contextProvider.get());
    }
}
