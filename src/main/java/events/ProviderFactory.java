/*
 * Supplies EventDetailMapper objects: get pulls StringResources from the wrapped provider, casts
 * it, and passes it to newInstance, which builds a new mapper on each call.
 */
package events;


import dagger.internal.Provider;
import app.providers2.StringResources;

public final class ProviderFactory implements Provider {
  private final Provider provider;

  public ProviderFactory(Provider provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider provider) {
    return new ProviderFactory(provider);
  }

  @Override
  public EventDetailMapper get() {
    return newInstance((StringResources) provider.get());
  }

  public static EventDetailMapper newInstance(StringResources stringResources) {
    return new EventDetailMapper(stringResources);
  }
}
