package app.data.providers;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.format3.DistanceFormatter;
import app.providers2.StringResources;

public final class ServiceFactoryProvider implements c_2 {
  private final f_2 contextProvider;

  private final f_2 settingsProvider;

  private final f_2 apiProvider;

  /**
   * Names differ from contents: settingsProvider yields StringResources and apiProvider yields
   * DistanceFormatter.
   */
  public ServiceFactoryProvider(f_2 contextProvider,
                                f_2 settingsProvider,
                                f_2 apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  public static ServiceFactoryProvider of(f_2 contextProvider, f_2 settingsProvider, f_2 apiProvider) {
    return new ServiceFactoryProvider(contextProvider, settingsProvider, apiProvider);
  }

  public static PlaceUiMapper create(Context context, StringResources stringResources, DistanceFormatter distanceFormatter) {
    return new PlaceUiMapper(context, stringResources, distanceFormatter);
  }

  @Override
  public PlaceUiMapper get() {
    // Argument order must match create(): context, string resources, then distance formatter; each
    // call builds a new PlaceUiMapper.
    return create((Context) contextProvider.get(), (StringResources) settingsProvider.get(), (DistanceFormatter) apiProvider.get());
  }
}
