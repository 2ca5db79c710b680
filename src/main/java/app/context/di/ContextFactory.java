package app.context.di;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextFactory implements c_2 {
    private final f_2 contextProvider;

    public ContextFactory(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(f_2 contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static WordsSearchStorage createWithContext(Context context) {
        return new WordsSearchStorage(context);
    }

    @Override
    public WordsSearchStorage get() {
        // Builds a new WordsSearchStorage on every call. contextProvider must yield a Context, or
        // the cast throws.
        return createWithContext((Context) this.contextProvider.get());
    }
}
