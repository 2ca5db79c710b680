/*
 * Supplies a GlobalMessageUseCase that the shared VisitsModule.INSTANCE builds from a
 * GlobalMessageSource fetched through providerField on each get().
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.message.GlobalMessageSource;

import app.usecase.GlobalMessageUseCase;

public final class GeoProvider implements Factory {

    private final Provider providerField;

    public GeoProvider(Provider providerField) {
        this.providerField = providerField;
    }

    public static GeoProvider create(Provider providerField) {
        return new GeoProvider(providerField);
    }

    public static GlobalMessageUseCase provideGeo(GlobalMessageSource globalMessageSource) {
        // The module comes from a static instance rather than a field. That is why this factory
        // holds only the one provider and its create takes no module.
        VisitsModule module = VisitsModule.INSTANCE;
        return (GlobalMessageUseCase) Preconditions.checkNotNullFromProvides(module.provideGlobalMessageUseCase(globalMessageSource));
    }

    @Override
    public GlobalMessageUseCase get() {
        return provideGeo((GlobalMessageSource) providerField.get());
    }
}
