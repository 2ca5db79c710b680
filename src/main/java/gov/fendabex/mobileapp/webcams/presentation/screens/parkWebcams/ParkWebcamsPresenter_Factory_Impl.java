/*
 * Adapts ParkWebcamsPresenter_Factory to ParkWebcamsViewModel.AssistedFactory; create(params)
 * forwards the caller's Params directly to the delegate's get. The static create wraps a single
 * adapter in an InstanceFactory, a Provider that always returns that same adapter.
 */
package gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ParkWebcamsPresenter_Factory_Impl implements ParkWebcamsViewModel.AssistedFactory {
    private final ParkWebcamsPresenter_Factory delegate;

    ParkWebcamsPresenter_Factory_Impl(ParkWebcamsPresenter_Factory parkWebcamsPresenter_Factory) {
        this.delegate = parkWebcamsPresenter_Factory;
    }

    public static Provider create(ParkWebcamsPresenter_Factory parkWebcamsPresenter_Factory) {
        return InstanceFactory.create(new ParkWebcamsPresenter_Factory_Impl(parkWebcamsPresenter_Factory));
    }

    @Override // gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsViewModel.ViewModelFactory
    public ParkWebcamsViewModel create(ParkWebcamsViewModel.Params params) {
        return this.delegate.get(params);
    }
}
