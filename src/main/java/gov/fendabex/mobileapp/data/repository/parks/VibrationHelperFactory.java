/*
 * Dagger factory that builds a new VibrationHelper from a Context each time get() is called, or
 * directly through provideVibrationHelper.
 */
package gov.fendabex.mobileapp.data.repository.parks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class VibrationHelperFactory implements Factory {
  private final Provider contextProvider;

  public VibrationHelperFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrationHelper get() {
    // Throws ClassCastException if the Provider returns something other than a Context.
    return provideVibrationHelper((Context) contextProvider.get());
  }

  public static VibrationHelperFactory create(Provider contextProvider) {
    return new VibrationHelperFactory(contextProvider);
  }

  public static VibrationHelper provideVibrationHelper(Context context) {
    return new VibrationHelper(context);
  }
}
