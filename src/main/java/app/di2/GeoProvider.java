package app.di2;

import app.message.GlobalMessageSource;

import app.usecase.GlobalMessageUseCase;

/**
 * Holds no module; provideGeo reaches VisitsModule.INSTANCE directly on every call.
 */
public final class GeoProvider implements Za.c_2 {

    private final Za.f_2 providerField;

    public GeoProvider(Za.f_2 providerField) {
        this.providerField = providerField;
    }

    public static GeoProvider create(Za.f_2 providerField) {
        return new GeoProvider(providerField);
    }

    public static GlobalMessageUseCase provideGeo(GlobalMessageSource globalMessageSource) {
        VisitsModule module = VisitsModule.INSTANCE;
        return (GlobalMessageUseCase) Za.e_2.d(module.provideGlobalMessageUseCase(globalMessageSource));
    }

    @Override
    public GlobalMessageUseCase get() {
        // providerField must yield a GlobalMessageSource; it is fetched on every get().
        return provideGeo((GlobalMessageSource) providerField.get());
    }
}
