/*
 * Builds RenroRenViewModel instances: the caller gives the selection mode on each call, and the
 * five other dependencies come from providers held since construction. Each create(mode) call
 * takes a value from every provider and passes them with the mode to newInstance, the one place
 * the constructor is called.
 */
package routing;

import app.context2.ErrorMapper;
import app.providers2.StringResources;
import app.tracking.ItemTracking;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenViewModel;
import gov.fendabex.mobileapp.ui.renroRen.SelectionMode;
import mappers.ParksPickerItemsMapper;
import repository.ParkPickerRepository;

/**
 * Assisted factory of RenroRenViewModel: the selection mode comes from the caller, everything else
 * from the providers.
 */
public final class ParkPickerRouterSource {
  /**
   * The providers are untyped, so create(mode) casts each value to its dependency type; a provider
   * giving the wrong type fails there with a ClassCastException.
   */
  private final Provider selectParksTrackingProvider;

  private final Provider stringsRepositoryProvider;

  private final Provider renroRenRepositoryProvider;

  private final Provider parksPickerItemsMapperProvider;

  private final Provider errorMapperProvider;

  public ParkPickerRouterSource(Provider selectParksTrackingProvider,
      Provider stringsRepositoryProvider, Provider renroRenRepositoryProvider,
      Provider parksPickerItemsMapperProvider, Provider errorMapperProvider) {
    this.selectParksTrackingProvider = selectParksTrackingProvider;
    this.stringsRepositoryProvider = stringsRepositoryProvider;
    this.renroRenRepositoryProvider = renroRenRepositoryProvider;
    this.parksPickerItemsMapperProvider = parksPickerItemsMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same five providers in the same
   * order.
   */
  public static ParkPickerRouterSource create(Provider selectParksTrackingProvider,
      Provider stringsRepositoryProvider, Provider renroRenRepositoryProvider,
      Provider parksPickerItemsMapperProvider, Provider errorMapperProvider) {
    return new ParkPickerRouterSource(selectParksTrackingProvider, stringsRepositoryProvider,
        renroRenRepositoryProvider, parksPickerItemsMapperProvider, errorMapperProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies in the constructor's argument
   * order, with no providers involved.
   */
  public static RenroRenViewModel newInstance(SelectionMode mode, ItemTracking selectParksTracking,
      StringResources stringsRepository, ParkPickerRepository renroRenRepository,
      ParksPickerItemsMapper parksPickerItemsMapper, ErrorMapper errorMapper) {
    return new RenroRenViewModel(mode, selectParksTracking, stringsRepository, renroRenRepository,
        parksPickerItemsMapper, errorMapper);
  }

  public RenroRenViewModel create(SelectionMode mode) {
    // Every provider is asked again on each call, so whether two view models share a dependency
    // depends on how that provider is scoped.
    return newInstance(mode, (ItemTracking) selectParksTrackingProvider.get(),
        (StringResources) stringsRepositoryProvider.get(),
        (ParkPickerRepository) renroRenRepositoryProvider.get(),
        (ParksPickerItemsMapper) parksPickerItemsMapperProvider.get(),
        (ErrorMapper) errorMapperProvider.get());
  }
}
