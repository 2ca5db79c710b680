/*
 * Fills the @Inject androidInjector field of ComponentApplication for Dagger. create wraps a
 * provider of the DispatchingAndroidInjector, and injectMembers takes one value from it and hands
 * it to the static injectAndroidInjector, which writes it into the field.
 */
package base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ComponentApplication_MembersInjector implements MembersInjector<ComponentApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ComponentApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ComponentApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ComponentApplication_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ComponentApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(ComponentApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The field is lateinit, so ComponentApplication's androidInjector() throws until this
    // assignment has run.
    instance.androidInjector = androidInjector;
  }
}
