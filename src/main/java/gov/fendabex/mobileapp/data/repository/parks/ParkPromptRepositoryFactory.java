package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Builds a new ParkPromptRepository per get(), from whatever Context the supplier yields at that
 * moment.
 */
public final class ParkPromptRepositoryFactory implements c_2 {
  private final f_2 contextProvider;

  public ParkPromptRepositoryFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkPromptRepository get() {
    return provideParkPromptRepository((Context) contextProvider.get());
  }

  public static ParkPromptRepositoryFactory create(f_2 contextProvider) {
    return new ParkPromptRepositoryFactory(contextProvider);
  }

  public static ParkPromptRepository provideParkPromptRepository(Context context) {
    return new ParkPromptRepository(context);
  }
}
