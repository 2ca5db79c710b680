/*
 * Factory for UserEntryRepositoryImpl that holds two providers: get() reads the first as a
 * UserListDao and the second as a ParkTrailsApi, then createPresenter builds a new repository from
 * both on every call. Static create and createPresenter let callers build either without an
 * instance.
 */
package app.presenters;

import app.data.dao.UserListDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.park.repository.ParkTrailsApi;

public final class TwoDependencyProvider implements Factory {
    private final Provider first;
    private final Provider second;

    public TwoDependencyProvider(Provider daoProvider, Provider apiProvider) {
        this.first = daoProvider;
        this.second = apiProvider;
    }

    @Override
    public UserEntryRepositoryImpl get() {
        return createPresenter((UserListDao) this.first.get(), (ParkTrailsApi) this.second.get());
    }

    public static TwoDependencyProvider create(Provider daoProvider, Provider apiProvider) {
        return new TwoDependencyProvider(daoProvider, apiProvider);
    }

    public static UserEntryRepositoryImpl createPresenter(UserListDao userListDao, ParkTrailsApi parkTrailsApi) {
        return new UserEntryRepositoryImpl(userListDao, parkTrailsApi);
    }
}
