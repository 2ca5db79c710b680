/*
 * Fills a BaseActivity's injected fields from three providers. injectMembers first sets the
 * Android injector through DaggerAppCompatActivity's injector, then the app, then the preferences
 * store. get is called on each provider at every injection, so scoping depends on the providers.
 * Each static inject method sets one field and can be called on its own.
 */
package gov.fendabex.mobileapp.base;

import app.preferences.AppPreferences;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.NPSApp;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NPSApp> appProvider;

  private final Provider<AppPreferences> sharedPreferencesStorageProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NPSApp> appProvider, Provider<AppPreferences> sharedPreferencesStorageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.sharedPreferencesStorageProvider = sharedPreferencesStorageProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NPSApp> appProvider, Provider<AppPreferences> sharedPreferencesStorageProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, appProvider, sharedPreferencesStorageProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApp(instance, appProvider.get());
    injectSharedPreferencesStorage(instance, sharedPreferencesStorageProvider.get());
  }

  /**
   * Assigns the field directly, so app must be visible from this package.
   */
  public static void injectApp(BaseActivity instance, NPSApp app) {
    instance.app = app;
  }

  /**
   * Same direct assignment for the preferences store.
   */
  public static void injectSharedPreferencesStorage(BaseActivity instance,
      AppPreferences sharedPreferencesStorage) {
    instance.sharedPreferencesStorage = sharedPreferencesStorage;
  }
}
