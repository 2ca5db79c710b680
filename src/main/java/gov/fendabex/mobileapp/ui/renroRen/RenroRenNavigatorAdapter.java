/*
 * Adapts ParkPickerRouterSource to RenroRenViewModel.Factory, so a view model for a given
 * selection mode is built by the router source.
 */
package gov.fendabex.mobileapp.ui.renroRen;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import routing.ParkPickerRouterSource;

/**
 * Creates {@link RenroRenViewModel} instances by delegating to the router source.
 */
public final class RenroRenNavigatorAdapter implements RenroRenViewModel.Factory {

    private final ParkPickerRouterSource routerSource;

    RenroRenNavigatorAdapter(ParkPickerRouterSource routerSource) {
        this.routerSource = routerSource;
    }

    @Override
    public RenroRenViewModel create(SelectionMode selectionMode) {
        // Nothing is cached: each call passes the mode straight to the router source and returns
        // whatever it builds.
        return routerSource.create(selectionMode);
    }

    public static Provider<RenroRenViewModel.Factory> provider(ParkPickerRouterSource routerSource) {
        // Wraps one new adapter, so the returned provider gives back that same adapter on every
        // get().
        return InstanceFactory.create(new RenroRenNavigatorAdapter(routerSource));
    }
}
