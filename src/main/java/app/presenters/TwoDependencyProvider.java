package app.presenters;

import app.data.dao.UserListDao;

import Za.c_2;
import Za.f_2;

import app.park.repository.ParkTrailsApi;

public final class TwoDependencyProvider implements c_2 {
    private final f_2 first;
    private final f_2 second;

    public TwoDependencyProvider(f_2 daoProvider, f_2 apiProvider) {
        this.first = daoProvider;
        this.second = apiProvider;
    }

    @Override
    public UserEntryRepositoryImpl get() {
        // Order matters: first must yield a UserListDao and second a ParkTrailsApi, or the casts
        // throw ClassCastException. A new repository is built per call.
        return createPresenter((UserListDao) this.first.get(), (ParkTrailsApi) this.second.get());
    }

    public static TwoDependencyProvider create(f_2 daoProvider, f_2 apiProvider) {
        return new TwoDependencyProvider(daoProvider, apiProvider);
    }

    public static UserEntryRepositoryImpl createPresenter(UserListDao userListDao, ParkTrailsApi parkTrailsApi) {
        return new UserEntryRepositoryImpl(userListDao, parkTrailsApi);
    }
}
