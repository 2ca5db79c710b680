/*
 * Produces a TextHtmlRenderer by passing a TextHtmlProviderImpl, fetched from the stored provider
 * on each get, to the module's provideTextHtmlProvider.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.html.TextHtmlRenderer;

import app.ui.component.TextHtmlProviderImpl;

public final class SearchFactory implements Factory {
    private final ServiceProvidersModule module;
    private final Provider searchProvider;

    public SearchFactory(ServiceProvidersModule serviceProvidersModule, Provider provider) {
        this.module = serviceProvidersModule;
        this.searchProvider = provider;
    }

    @Override
    public TextHtmlRenderer get() {
        // The provider is untyped, so binding anything other than TextHtmlProviderImpl fails at
        // this cast with ClassCastException.
        return provide(this.module, (TextHtmlProviderImpl) this.searchProvider.get());
    }

    public static SearchFactory create(ServiceProvidersModule serviceProvidersModule, Provider searchProvider) {
        return new SearchFactory(serviceProvidersModule, searchProvider);
    }

    /**
     * A null renderer from the module throws NullPointerException rather than being injected.
     */
    public static TextHtmlRenderer provide(ServiceProvidersModule instance, TextHtmlProviderImpl searchProvider) {
        // Passes the wrapper to provideTextHtmlProvider.
        return Preconditions.checkNotNullFromProvides(instance.provideTextHtmlProvider(searchProvider));
    }
}
