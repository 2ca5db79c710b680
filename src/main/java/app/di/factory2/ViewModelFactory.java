/*
 * Dagger factory that builds a ParkSearchRepository from eleven collaborators: composite and
 * description search, nearby items, a search filter, park containers, sites, amenities,
 * things-to-do mapping, location categories, user entries and geysers. It keeps one provider per
 * collaborator in constructor order. get() resolves all eleven on each call, casts them and passes
 * them by position to newInstance(). create() lets a component build the factory from providers,
 * and newInstance() builds the repository from objects that are already resolved.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.amenities3.AmenitiesLoader;
import app.ar.sites.SiteStore;
import app.di.providers.ThingsToDoMapper;
import app.di5.NearbyItemsLoader;
import app.di5.SearchFilter;
import app.factory4.CompositeSearch;
import app.factory4.DescriptionSearch;
import app.geyser2.GeyserRepository;
import app.location.LocationCategoryResolver;

import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;

public final class ViewModelFactory implements Factory {
  /**
   * Provider fields are matched to constructor arguments by position only, and their names do not
   * track the types they supply. Check the casts in get() before you reorder or add a dependency.
   */
  private final Provider compositeSearchProvider;

  private final Provider applicationContextProvider;

  private final Provider containerStoreProvider;

  private final Provider repositoryProvider;

  private final Provider parkSearchRepositoryProvider;

  private final Provider parkSearchModelModelProvider;

  private final Provider siteStoreProvider;

  private final Provider serviceProvider;

  private final Provider userEntryRepositoryProvider;

  private final Provider geyserRepositoryProvider;

  private final Provider weatherRepositoryProvider;

  public ViewModelFactory(Provider compositeSearchProvider,
      Provider applicationContextProvider,
      Provider containerStoreProvider,
      Provider repositoryProvider,
      Provider parkSearchRepositoryProvider,
      Provider parkSearchModelModelProvider,
      Provider siteStoreProvider,
      Provider serviceProvider,
      Provider userEntryRepositoryProvider,
      Provider geyserRepositoryProvider,
      Provider weatherRepositoryProvider) {
    this.compositeSearchProvider = compositeSearchProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.containerStoreProvider = containerStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.parkSearchRepositoryProvider = parkSearchRepositoryProvider;
    this.parkSearchModelModelProvider = parkSearchModelModelProvider;
    this.siteStoreProvider = siteStoreProvider;
    this.serviceProvider = serviceProvider;
    this.userEntryRepositoryProvider = userEntryRepositoryProvider;
    this.geyserRepositoryProvider = geyserRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public ParkSearchRepository get() {
    // Positional mapping: compositeSearch to CompositeSearch, applicationContext to
    // DescriptionSearch, containerStore to NearbyItemsLoader, repository to SearchFilter,
    // parkSearchRepository to ParkContainerStore, parkSearchModelModel to SiteStore, siteStore to
    // AmenitiesLoader, service to ThingsToDoMapper, userEntryRepository to
    // LocationCategoryResolver, geyserRepository to UserEntryRepository and weatherRepository to
    // GeyserRepository. All eleven are resolved before construction, so one failing provider or
    // cast stops creation.
    return newInstance((CompositeSearch) compositeSearchProvider.get(), (DescriptionSearch) applicationContextProvider.get(), (NearbyItemsLoader) containerStoreProvider.get(), (SearchFilter) repositoryProvider.get(), (ParkContainerStore) parkSearchRepositoryProvider.get(), (SiteStore) parkSearchModelModelProvider.get(), (AmenitiesLoader) siteStoreProvider.get(), (ThingsToDoMapper) serviceProvider.get(), (LocationCategoryResolver) userEntryRepositoryProvider.get(), (UserEntryRepository) geyserRepositoryProvider.get(), (GeyserRepository) weatherRepositoryProvider.get());
  }

  public static ViewModelFactory create(Provider compositeSearchProvider,
      Provider applicationContextProvider,
      Provider containerStoreProvider,
      Provider repositoryProvider,
      Provider parkSearchRepositoryProvider,
      Provider parkSearchModelModelProvider,
      Provider siteStoreProvider,
      Provider serviceProvider,
      Provider userEntryRepositoryProvider,
      Provider geyserRepositoryProvider,
      Provider weatherRepositoryProvider) {
    return new ViewModelFactory(compositeSearchProvider, applicationContextProvider, containerStoreProvider, repositoryProvider, parkSearchRepositoryProvider, parkSearchModelModelProvider, siteStoreProvider, serviceProvider, userEntryRepositoryProvider, geyserRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * The parameter names follow the provider fields, not their types. The order here must stay
   * identical to the ParkSearchRepository constructor.
   */
  public static ParkSearchRepository newInstance(CompositeSearch compositeSearch,
      DescriptionSearch applicationContext, NearbyItemsLoader containerStore,
      SearchFilter repository, ParkContainerStore parkSearchRepository,
      SiteStore parkSearchModelModel, AmenitiesLoader siteStore, ThingsToDoMapper service,
      LocationCategoryResolver userEntryRepository, UserEntryRepository geyserRepository,
      GeyserRepository weatherRepository) {
    return new ParkSearchRepository(compositeSearch, applicationContext, containerStore, repository, parkSearchRepository, parkSearchModelModel, siteStore, service, userEntryRepository, geyserRepository, weatherRepository);
  }
}
