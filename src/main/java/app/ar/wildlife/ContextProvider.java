package app.ar.wildlife;

import app.arscene2.WildlifeUrlRewriter;

import android.content.Context;

import Za.c_2;
import Za.f_2;

/**
 * Builds a new WildlifeDataStore on every get; nothing is cached.
 */
public final class ContextProvider implements c_2 {

    private final f_2 contextProvider;

    private final f_2 configProvider;

    /**
     * The first provider must yield Context and the second WildlifeUrlRewriter.
     */
    public ContextProvider(f_2 contextProvider, f_2 configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextProvider create(f_2 contextProvider, f_2 configProvider) {
        return new ContextProvider(contextProvider, configProvider);
    }

    public static WildlifeDataStore provideContextual(Context context, WildlifeUrlRewriter wildlifeUrlRewriter) {
        return new WildlifeDataStore(context, wildlifeUrlRewriter);
    }

    @Override
    public WildlifeDataStore get() {
        // A mismatched provider type fails here with ClassCastException.
        return provideContextual(
                (Context) this.contextProvider.get(),
                (WildlifeUrlRewriter) this.configProvider.get());
    }
}
