/*
 * Dagger factory that builds a ParkPromptRepository from a Context supplied through a Provider;
 * get() creates a new repository on every call.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ParkPromptRepositoryFactory implements Factory {
  private final Provider contextProvider;

  public ParkPromptRepositoryFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkPromptRepository get() {
    return provideParkPromptRepository((Context) contextProvider.get());
  }

  public static ParkPromptRepositoryFactory create(Provider contextProvider) {
    return new ParkPromptRepositoryFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly and skip the factory.
   */
  public static ParkPromptRepository provideParkPromptRepository(Context context) {
    return new ParkPromptRepository(context);
  }
}
