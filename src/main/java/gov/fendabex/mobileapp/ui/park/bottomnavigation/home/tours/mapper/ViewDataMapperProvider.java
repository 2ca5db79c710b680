package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper;

import Za.c_2;
import Za.f_2;

import app.providers2.StringResources;

/**
 * Each get() builds a new TelteTraMapper around the StringResources its provider returns at
 * call time.
 */
public final class ViewDataMapperProvider implements c_2<TelteTraMapper> {
  private final f_2<StringResources> dataProvider;

  public ViewDataMapperProvider(f_2<StringResources> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static ViewDataMapperProvider create(f_2<StringResources> dataProvider) {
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
