/*
 * Builds a new PlaceUiMapper on each get() from three providers, read in the order context, string
 * resources, distance formatter. The static create skips the providers and takes already resolved
 * values. Arguments to of and the constructor go to the fields in that same order.
 */
package app.data.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.format3.DistanceFormatter;
import app.providers2.StringResources;

public final class ServiceFactoryProvider implements Factory {
  private final Provider contextProvider;

  /**
   * Despite their names, this field supplies the StringResources and apiProvider supplies the
   * DistanceFormatter.
   */
  private final Provider settingsProvider;

  private final Provider apiProvider;

  public ServiceFactoryProvider(Provider contextProvider,
                                Provider settingsProvider,
                                Provider apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  public static ServiceFactoryProvider of(Provider contextProvider, Provider settingsProvider, Provider apiProvider) {
    return new ServiceFactoryProvider(contextProvider, settingsProvider, apiProvider);
  }

  public static PlaceUiMapper create(Context context, StringResources stringResources, DistanceFormatter distanceFormatter) {
    return new PlaceUiMapper(context, stringResources, distanceFormatter);
  }

  @Override
  public PlaceUiMapper get() {
    // Every get() queries all three providers again; a provider of the wrong type fails here with
    // ClassCastException.
    return create((Context) contextProvider.get(), (StringResources) settingsProvider.get(), (DistanceFormatter) apiProvider.get());
  }
}
