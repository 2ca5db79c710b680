/*
 * Static setters that assign a DeepLinkHandler and a ViewModelProvider.Factory directly to fields
 * of an ArSceneOnboardingFragment; the errorHandler argument is stored in deepLinkHandler.
 */
package app.ui.injection;

import androidx.lifecycle.ViewModelProvider;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class InjectionHelper {

  public static void setErrorHandler(ArSceneOnboardingFragment target, DeepLinkHandler errorHandler) {
    target.deepLinkHandler = errorHandler;
  }

  public static void setViewModelFactory(ArSceneOnboardingFragment target, ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
