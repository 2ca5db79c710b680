package gov.fendabex.mobileapp.ui.onboarding.view;

import app.onboarding.OnBoardingPresenter;
import app.preferences.AppPreferences;
import app.tracking.OnboardingTracking;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.base.BaseActivity_MembersInjector;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NPSApp> appProvider;

  private final Provider<AppPreferences> sharedPreferencesStorageProvider;

  private final Provider<OnBoardingPresenter> presenterProvider;

  private final Provider<OnboardingTracking> onBoardingTrackingProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NPSApp> appProvider, Provider<AppPreferences> sharedPreferencesStorageProvider,
      Provider<OnBoardingPresenter> presenterProvider,
      Provider<OnboardingTracking> onBoardingTrackingProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.sharedPreferencesStorageProvider = sharedPreferencesStorageProvider;
    this.presenterProvider = presenterProvider;
    this.onBoardingTrackingProvider = onBoardingTrackingProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NPSApp> appProvider, Provider<AppPreferences> sharedPreferencesStorageProvider,
      Provider<OnBoardingPresenter> presenterProvider,
      Provider<OnboardingTracking> onBoardingTrackingProvider) {
    return new OnBoardingActivity_MembersInjector(androidInjectorProvider, appProvider, sharedPreferencesStorageProvider, presenterProvider, onBoardingTrackingProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, sharedPreferencesStorageProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectOnBoardingTracking(instance, onBoardingTrackingProvider.get());
  }

  public static void injectPresenter(OnBoardingActivity instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOnBoardingTracking(OnBoardingActivity instance,
      OnboardingTracking onBoardingTracking) {
    instance.onBoardingTracking = onBoardingTracking;
  }
}
