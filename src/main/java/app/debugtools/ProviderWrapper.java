/*
 * Dagger factory that builds a DebugLogSource from the ParkSafetyNotifier held by its stored
 * provider.
 */
package app.debugtools;

import app.safety2.ParkSafetyNotifier;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderWrapper implements Factory {
   public static ProviderWrapper create(Provider provider) {
      return new ProviderWrapper(provider);
   }

   @Override
   public DebugLogSource get() {
      // A new DebugLogSource is built on each call, and the cast throws if the provider yields
      // another type.
      return newInstance((ParkSafetyNotifier)this.provider.get());
   }

   public static DebugLogSource newInstance(ParkSafetyNotifier notifier) {
      return new DebugLogSource(notifier);
   }

   private final Provider provider;

   public ProviderWrapper(Provider provider) {
      this.provider = provider;
   }
}
