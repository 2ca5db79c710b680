/*
 * Turns a provider of VisitsRepository into EditVisitsUseCase instances, constructing a new use
 * case around whatever repository the provider returns on each get.
 */
package gov.fendabex.mobileapp.visits.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository;

public final class EditVisitsUseCase_Factory implements Factory {
  private final Provider visitsRepositoryProvider;

  public EditVisitsUseCase_Factory(Provider visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  public static EditVisitsUseCase_Factory create(
      Provider visitsRepositoryProvider) {
    return new EditVisitsUseCase_Factory(visitsRepositoryProvider);
  }

  /**
   * Shared construction step. get and any direct caller both end in this single constructor call.
   */
  public static EditVisitsUseCase newInstance(VisitsRepository visitsRepository) {
    return new EditVisitsUseCase(visitsRepository);
  }

  @Override
  public EditVisitsUseCase get() {
    return newInstance((VisitsRepository) visitsRepositoryProvider.get());
  }
}
