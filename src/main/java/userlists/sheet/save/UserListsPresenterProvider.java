package userlists.sheet.save;

import Za.d_2;
import Za.f_2;

/**
 * Adapts UserListsPresenterFactory to SaveListViewModel.AssistedFactory; every create call yields
 * a new SaveListViewModel.
 */
public final class UserListsPresenterProvider implements SaveListViewModel.AssistedFactory {
    private final UserListsPresenterFactory factory;

    UserListsPresenterProvider(UserListsPresenterFactory factory) {
        this.factory = factory;
    }

    public static f_2 asProvider(UserListsPresenterFactory factory) {
        return d_2.a(new UserListsPresenterProvider(factory));
    }

    @Override
    public SaveListViewModel create(SaveListViewModel.Params params) {
        return factory.createPresenter(params);
    }
}
