package app.userlists.create;

import Za.c_2;
import Za.f_2;

import app.context2.ErrorMapper;

import gov.fendabex.mobileapp.userlists.data.interaction.list.CreateUserListUseCase;

import tracking.CreateListTracking;

/**
 * Each get() builds a new CreateUserListViewModel from fresh provider values. The constructor,
 * of() and newInstance take use case, tracking, error mapper in that order, not field order.
 */
public final class CreateUserListFactory implements c_2<CreateUserListViewModel> {
    private final f_2<ErrorMapper> errorMapperProvider;
    private final f_2<CreateUserListUseCase> useCaseProvider;
    private final f_2<CreateListTracking> trackingProvider;

    public CreateUserListFactory(f_2<CreateUserListUseCase> useCaseProvider, f_2<CreateListTracking> trackingProvider, f_2<ErrorMapper> errorMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.trackingProvider = trackingProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static CreateUserListFactory of(f_2<CreateUserListUseCase> useCaseProvider, f_2<CreateListTracking> trackingProvider, f_2<ErrorMapper> errorMapperProvider) {
        return new CreateUserListFactory(useCaseProvider, trackingProvider, errorMapperProvider);
    }

    public static CreateUserListViewModel newInstance(CreateUserListUseCase createUserListUseCase, CreateListTracking createListTracking, ErrorMapper errorMapper) {
        return new CreateUserListViewModel(createUserListUseCase, createListTracking, errorMapper);
    }

    @Override
    public CreateUserListViewModel get() {
        return newInstance(this.useCaseProvider.get(), this.trackingProvider.get(), this.errorMapperProvider.get());
    }
}
