/*
 * Supplies GetWebcamsUseCase as a Dagger Factory. get fetches a WebcamsRepository from the stored
 * provider and passes it to newInstance, so each call yields a new use case. create and the
 * constructor only keep the provider and resolve nothing themselves.
 */
package gov.fendabex.mobileapp.webcams.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository;

public final class GetWebcamsUseCase_Factory implements Factory {
    private final Provider webcamsRepositoryProvider;

    public GetWebcamsUseCase_Factory(Provider webcamsRepositoryProvider) {
        this.webcamsRepositoryProvider = webcamsRepositoryProvider;
    }

    public static GetWebcamsUseCase_Factory create(Provider webcamsRepositoryProvider) {
        return new GetWebcamsUseCase_Factory(webcamsRepositoryProvider);
    }

    public static GetWebcamsUseCase newInstance(WebcamsRepository webcamsRepository) {
        return new GetWebcamsUseCase(webcamsRepository);
    }

    @Override // dagger.Factory
    public GetWebcamsUseCase get() {
        return newInstance((WebcamsRepository) webcamsRepositoryProvider.get());
    }
}
