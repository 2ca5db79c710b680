/*
 * Adapts UserListsPresenterFactory to SaveListViewModel.AssistedFactory: create passes Params
 * unchanged to createPresenter, and asProvider wraps one new adapter in an InstanceFactory, so
 * every get() returns that same adapter.
 */
package userlists.sheet.save;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserListsPresenterProvider implements SaveListViewModel.AssistedFactory {
    private final UserListsPresenterFactory factory;

    UserListsPresenterProvider(UserListsPresenterFactory factory) {
        this.factory = factory;
    }

    public static Provider asProvider(UserListsPresenterFactory factory) {
        return InstanceFactory.create(new UserListsPresenterProvider(factory));
    }

    @Override
    public SaveListViewModel create(SaveListViewModel.Params params) {
        return factory.createPresenter(params);
    }
}
