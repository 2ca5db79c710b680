package gov.fendabex.mobileapp.data.repository.parks;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Each get() builds a new VibrationHelper around the Context supplied at that call.
 */
public final class VibrationHelperFactory implements c_2 {
  private final f_2 contextProvider;

  public VibrationHelperFactory(f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrationHelper get() {
    return provideVibrationHelper((Context) contextProvider.get());
  }

  public static VibrationHelperFactory create(f_2 contextProvider) {
    return new VibrationHelperFactory(contextProvider);
  }

  public static VibrationHelper provideVibrationHelper(Context context) {
    return new VibrationHelper(context);
  }
}
