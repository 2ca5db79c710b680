/*
 * Dagger factory for TelteTraMapper, whose only dependency is StringResources. The constructor and
 * create store that provider without resolving it. newInstance builds a mapper from a
 * StringResources value the caller already holds, with no provider involved.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.providers2.StringResources;

/**
 * Each get() builds a new TelteTraMapper around the StringResources its provider returns at
 * call time.
 */
public final class ViewDataMapperProvider implements Factory<TelteTraMapper> {
  private final Provider<StringResources> dataProvider;

  public ViewDataMapperProvider(Provider<StringResources> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static ViewDataMapperProvider create(Provider<StringResources> dataProvider) {
    return new ViewDataMapperProvider(dataProvider);
  }

  public static TelteTraMapper newInstance(StringResources data) {
    return new TelteTraMapper(data);
  }

  @Override
  public TelteTraMapper get() {
    return newInstance(dataProvider.get());
  }
}
