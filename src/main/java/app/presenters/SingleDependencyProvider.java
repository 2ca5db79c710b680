/*
 * Factory for UserListRepositoryImpl: get() reads the held provider, casts its value to
 * UserListDao and passes it to createPresenter, which builds a new repository on every call.
 * Static create only wraps a provider; createPresenter works without one.
 */
package app.presenters;

import app.data.dao.UserListDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingleDependencyProvider implements Factory {
    private final Provider dependency;

    public SingleDependencyProvider(Provider daoProvider) {
        this.dependency = daoProvider;
    }

    @Override
    public UserListRepositoryImpl get() {
        return createPresenter((UserListDao) this.dependency.get());
    }

    public static SingleDependencyProvider create(Provider daoProvider) {
        return new SingleDependencyProvider(daoProvider);
    }

    public static UserListRepositoryImpl createPresenter(UserListDao userListDao) {
        return new UserListRepositoryImpl(userListDao);
    }
}
