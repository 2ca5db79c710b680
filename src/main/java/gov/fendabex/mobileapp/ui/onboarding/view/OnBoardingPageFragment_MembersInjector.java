/*
 * Fills the injected fields of an OnBoardingPageFragment: the Android injector its DaggerFragment
 * base expects, and the AppPreferences it keeps as pageTracker. Each injectMembers call asks each
 * provider once, so the providers decide whether fragments share one instance.
 */
package gov.fendabex.mobileapp.ui.onboarding.view;

import app.preferences.AppPreferences;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class OnBoardingPageFragment_MembersInjector implements MembersInjector<OnBoardingPageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppPreferences> pageTrackerProvider;

  public OnBoardingPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> pageTrackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pageTrackerProvider = pageTrackerProvider;
  }

  public static MembersInjector<OnBoardingPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> pageTrackerProvider) {
    return new OnBoardingPageFragment_MembersInjector(androidInjectorProvider, pageTrackerProvider);
  }

  @Override
  public void injectMembers(OnBoardingPageFragment instance) {
    // The base class's field is set first, then the fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPageTracker(instance, pageTrackerProvider.get());
  }

  /**
   * Public and static, so a caller can set pageTracker with a value it already has, without
   * building this injector.
   */
  public static void injectPageTracker(OnBoardingPageFragment instance,
      AppPreferences pageTracker) {
    instance.pageTracker = pageTracker;
  }
}
