package gov.fendabex.mobileapp.ui.splash.view.activities;

import androidx.appcompat.app.AlertDialog;
import app.preferences.AppPreferences;
import app.splash.SplashRouter;
import app.tracking.SplashTracking;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.base.BaseActivity_MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NPSApp> appProvider;

  private final Provider<AppPreferences> sharedPreferencesStorageProvider;

  private final Provider<SplashRouter> routerProvider;

  private final Provider<AlertDialog.Builder> delegateFactoryProvider;

  private final Provider<SplashTracking> splashTrackingProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NPSApp> appProvider, Provider<AppPreferences> sharedPreferencesStorageProvider,
      Provider<SplashRouter> routerProvider, Provider<AlertDialog.Builder> delegateFactoryProvider,
      Provider<SplashTracking> splashTrackingProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.sharedPreferencesStorageProvider = sharedPreferencesStorageProvider;
    this.routerProvider = routerProvider;
    this.delegateFactoryProvider = delegateFactoryProvider;
    this.splashTrackingProvider = splashTrackingProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NPSApp> appProvider, Provider<AppPreferences> sharedPreferencesStorageProvider,
      Provider<SplashRouter> routerProvider, Provider<AlertDialog.Builder> delegateFactoryProvider,
      Provider<SplashTracking> splashTrackingProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, appProvider, sharedPreferencesStorageProvider, routerProvider, delegateFactoryProvider, splashTrackingProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, sharedPreferencesStorageProvider.get());
    injectRouter(instance, routerProvider.get());
    injectDelegateFactory(instance, delegateFactoryProvider.get());
    injectSplashTracking(instance, splashTrackingProvider.get());
  }

  public static void injectRouter(SplashActivity instance, SplashRouter router) {
    instance.router = router;
  }

  public static void injectDelegateFactory(SplashActivity instance,
      AlertDialog.Builder delegateFactory) {
    instance.delegateFactory = delegateFactory;
  }

  public static void injectSplashTracking(SplashActivity instance, SplashTracking splashTracking) {
    instance.splashTracking = splashTracking;
  }
}
