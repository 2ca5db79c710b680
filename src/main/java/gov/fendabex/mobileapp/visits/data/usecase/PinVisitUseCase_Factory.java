/*
 * Supplies PinVisitUseCase as a Dagger Factory. get pulls a VisitsRepository from the stored
 * provider and hands it to newInstance, which builds a new use case each time. create only wraps
 * the provider, so the repository is not resolved until get is called.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class PinVisitUseCase_Factory implements Factory {
    private final Provider visitsRepositoryProvider;

    public PinVisitUseCase_Factory(Provider visitsRepositoryProvider) {
        this.visitsRepositoryProvider = visitsRepositoryProvider;
    }

    public static PinVisitUseCase_Factory create(Provider visitsRepositoryProvider) {
        return new PinVisitUseCase_Factory(visitsRepositoryProvider);
    }

    public static PinVisitUseCase newInstance(VisitsRepository visitsRepository) {
        return new PinVisitUseCase(visitsRepository);
    }

    @Override // dagger.Factory
    public PinVisitUseCase get() {
        return newInstance((VisitsRepository) this.visitsRepositoryProvider.get());
    }
}
