/*
 * Builds a CreateUserListViewModel for dagger: get() asks each of the three providers for a value
 * and passes them to newInstance, so every call yields a new view model. The constructor, of() and
 * newInstance all take the use case, tracking and error mapper in that order, which differs from
 * the field declaration order.
 */
package app.userlists.create;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context2.ErrorMapper;

import gov.fendabex.mobileapp.userlists.data.interaction.list.CreateUserListUseCase;

import tracking.CreateListTracking;

public final class CreateUserListFactory implements Factory<CreateUserListViewModel> {
    private final Provider<ErrorMapper> errorMapperProvider;
    private final Provider<CreateUserListUseCase> useCaseProvider;
    private final Provider<CreateListTracking> trackingProvider;

    public CreateUserListFactory(Provider<CreateUserListUseCase> useCaseProvider, Provider<CreateListTracking> trackingProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.trackingProvider = trackingProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static CreateUserListFactory of(Provider<CreateUserListUseCase> useCaseProvider, Provider<CreateListTracking> trackingProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new CreateUserListFactory(useCaseProvider, trackingProvider, errorMapperProvider);
    }

    /**
     * Lets code that already holds the three values build the view model without going through
     * providers.
     */
    public static CreateUserListViewModel newInstance(CreateUserListUseCase createUserListUseCase, CreateListTracking createListTracking, ErrorMapper errorMapper) {
        return new CreateUserListViewModel(createUserListUseCase, createListTracking, errorMapper);
    }

    @Override
    public CreateUserListViewModel get() {
        // Each provider is asked once per call, in the use case, tracking, error mapper order that
        // newInstance expects.
        return newInstance(this.useCaseProvider.get(), this.trackingProvider.get(), this.errorMapperProvider.get());
    }
}
