/*
 * Adapts VisitsDetailsPresenter_Factory to VisitsDetailsViewModel.ViewModelFactory so callers can
 * pass Params at run time; create(params) forwards straight to the delegate's get. The static
 * create wraps one adapter in an InstanceFactory, a Provider that returns that same adapter every
 * time it is asked.
 */
package gov.fendabex.mobileapp.visits.presentation.view.details;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitsDetailsPresenter_Factory_Impl implements VisitsDetailsViewModel.ViewModelFactory {
    private final VisitsDetailsPresenter_Factory delegate;

    VisitsDetailsPresenter_Factory_Impl(VisitsDetailsPresenter_Factory visitsDetailsPresenter_Factory) {
        this.delegate = visitsDetailsPresenter_Factory;
    }

    public static Provider create(VisitsDetailsPresenter_Factory visitsDetailsPresenter_Factory) {
        return InstanceFactory.create(new VisitsDetailsPresenter_Factory_Impl(visitsDetailsPresenter_Factory));
    }

    @Override // gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsViewModel.ViewModelFactory
    public VisitsDetailsViewModel create(VisitsDetailsViewModel.Params params) {
        return this.delegate.get(params);
    }
}
