/*
 * Supplies HidePhotoUseCase as a Dagger Factory with a single dependency. get asks the stored
 * provider for a MediaVisitsRepository and passes it to newInstance, which constructs a new use
 * case on every call. create and the constructor only store the provider, so nothing is resolved
 * until get runs.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class HidePhotoUseCase_Factory implements Factory {
    private final Provider mediaVisitsRepositoryProvider;

    public HidePhotoUseCase_Factory(Provider mediaVisitsRepositoryProvider) {
        this.mediaVisitsRepositoryProvider = mediaVisitsRepositoryProvider;
    }

    public static HidePhotoUseCase_Factory create(Provider mediaVisitsRepositoryProvider) {
        return new HidePhotoUseCase_Factory(mediaVisitsRepositoryProvider);
    }

    public static HidePhotoUseCase newInstance(MediaVisitsRepository mediaVisitsRepository) {
        return new HidePhotoUseCase(mediaVisitsRepository);
    }

    @Override // dagger.Factory
    public HidePhotoUseCase get() {
        return newInstance((MediaVisitsRepository) this.mediaVisitsRepositoryProvider.get());
    }
}
