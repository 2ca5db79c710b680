package app.di.factory2;

import Za.c_2;
import Za.f_2;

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

/**
 * Builds a new ParkSearchRepository on every get() from eleven providers. What each provider
 * supplies is set by the casts in get(), not by the field names.
 */
public final class ViewModelFactory implements c_2 {
  private final f_2 compositeSearchProvider;

  private final f_2 applicationContextProvider;

  private final f_2 containerStoreProvider;

  private final f_2 repositoryProvider;

  private final f_2 parkSearchRepositoryProvider;

  private final f_2 parkSearchModelModelProvider;

  private final f_2 siteStoreProvider;

  private final f_2 serviceProvider;

  private final f_2 userEntryRepositoryProvider;

  private final f_2 geyserRepositoryProvider;

  private final f_2 weatherRepositoryProvider;

  public ViewModelFactory(f_2 compositeSearchProvider,
      f_2 applicationContextProvider,
      f_2 containerStoreProvider,
      f_2 repositoryProvider,
      f_2 parkSearchRepositoryProvider,
      f_2 parkSearchModelModelProvider,
      f_2 siteStoreProvider,
      f_2 serviceProvider,
      f_2 userEntryRepositoryProvider,
      f_2 geyserRepositoryProvider,
      f_2 weatherRepositoryProvider) {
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
    // Providers are read positionally. compositeSearch gives CompositeSearch, applicationContext
    // DescriptionSearch, containerStore NearbyItemsLoader, repository SearchFilter,
    // parkSearchRepository ParkContainerStore, parkSearchModelModel SiteStore, siteStore
    // AmenitiesLoader, service ThingsToDoMapper, userEntryRepository LocationCategoryResolver,
    // geyserRepository UserEntryRepository and weatherRepository GeyserRepository. Reordering the
    // fields or the arguments breaks these casts with ClassCastException.
    return newInstance((CompositeSearch) compositeSearchProvider.get(), (DescriptionSearch) applicationContextProvider.get(), (NearbyItemsLoader) containerStoreProvider.get(), (SearchFilter) repositoryProvider.get(), (ParkContainerStore) parkSearchRepositoryProvider.get(), (SiteStore) parkSearchModelModelProvider.get(), (AmenitiesLoader) siteStoreProvider.get(), (ThingsToDoMapper) serviceProvider.get(), (LocationCategoryResolver) userEntryRepositoryProvider.get(), (UserEntryRepository) geyserRepositoryProvider.get(), (GeyserRepository) weatherRepositoryProvider.get());
  }

  public static ViewModelFactory create(f_2 compositeSearchProvider,
      f_2 applicationContextProvider,
      f_2 containerStoreProvider,
      f_2 repositoryProvider,
      f_2 parkSearchRepositoryProvider,
      f_2 parkSearchModelModelProvider,
      f_2 siteStoreProvider,
      f_2 serviceProvider,
      f_2 userEntryRepositoryProvider,
      f_2 geyserRepositoryProvider,
      f_2 weatherRepositoryProvider) {
    return new ViewModelFactory(compositeSearchProvider, applicationContextProvider, containerStoreProvider, repositoryProvider, parkSearchRepositoryProvider, parkSearchModelModelProvider, siteStoreProvider, serviceProvider, userEntryRepositoryProvider, geyserRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * Parameter names follow the provider fields. The declared types, in this order, are what
   * ParkSearchRepository receives.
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
