/*
 * Supplies EventListBuilder objects built from an EventMapper taken from the wrapped provider; the
 * cast in get throws ClassCastException if that provider yields another type.
 */
package events;


import dagger.internal.Provider;
import park.events.EventMapper;

public final class ProviderFactory2 implements Provider {
  private final Provider provider;

  public ProviderFactory2(Provider provider) {
    this.provider = provider;
  }

  public static ProviderFactory2 create(Provider provider) {
    return new ProviderFactory2(provider);
  }

  @Override
  public EventListBuilder get() {
    return newInstance((EventMapper) provider.get());
  }

  public static EventListBuilder newInstance(EventMapper eventMapper) {
    return new EventListBuilder(eventMapper);
  }
}
