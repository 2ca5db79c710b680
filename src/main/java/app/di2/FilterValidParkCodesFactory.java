/*
 * Supplies FilterValidParkCodes, which UseCaseModule builds from a ParksDao that its Provider
 * yields. get() reads the provider and forwards to the static method, which needs no factory
 * instance. Nothing is cached, so each get() reaches the module again.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.ParksDao;
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes;

public final class FilterValidParkCodesFactory implements Factory<FilterValidParkCodes> {
  private final UseCaseModule module;

  private final Provider<ParksDao> provider;

  public FilterValidParkCodesFactory(UseCaseModule module, Provider<ParksDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FilterValidParkCodesFactory create(UseCaseModule module,
      Provider<ParksDao> provider) {
    return new FilterValidParkCodesFactory(module, provider);
  }

  /**
   * Builds FilterValidParkCodes over a ParksDao through the module method of the same name, then
   * passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static FilterValidParkCodes provideFilterValidParkCodes(UseCaseModule instance,
      ParksDao parksDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterValidParkCodes(parksDao));
  }

  @Override
  public FilterValidParkCodes get() {
    // The ParksDao is fetched before the module call, so a failure in that provider stops the
    // chain before UseCaseModule runs.
    return provideFilterValidParkCodes(module, provider.get());
  }
}
