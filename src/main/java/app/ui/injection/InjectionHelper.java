package app.ui.injection;

import androidx.lifecycle.e0_2;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class InjectionHelper {

  /**
   * Assigns fields directly, so the target's fields must stay visible within this package.
   */
  public static void setErrorHandler(ArSceneOnboardingFragment target, DeepLinkHandler errorHandler) {
    target.deepLinkHandler = errorHandler;
  }

  public static void setViewModelFactory(ArSceneOnboardingFragment target, e0_2.c_2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
