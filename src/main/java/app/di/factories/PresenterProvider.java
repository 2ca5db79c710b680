package app.di.factories;

import alerts.AlertsRepository;

import Za.c_2;
import Za.f_2;

public final class PresenterProvider implements c_2 {
  private final f_2 provider;

  public PresenterProvider(f_2 provider) {
    this.provider = provider;
  }

  public static PresenterProvider of(f_2 p) {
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
