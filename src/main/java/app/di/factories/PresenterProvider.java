/*
 * Factory producing a new DalvoBexBoundsProvider on each get(), from an AlertsRepository taken
 * from the wrapped provider at that moment; create builds one directly from a repository.
 */
package app.di.factories;

import alerts.AlertsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterProvider implements Factory {
  private final Provider provider;

  public PresenterProvider(Provider provider) {
    this.provider = provider;
  }

  public static PresenterProvider of(Provider p) {
    return new PresenterProvider(p);
  }

  public static DalvoBexBoundsProvider create(AlertsRepository repository) {
    return new DalvoBexBoundsProvider(repository);
  }

  @Override
  public DalvoBexBoundsProvider get() {
    return create((AlertsRepository) provider.get());
  }
}
