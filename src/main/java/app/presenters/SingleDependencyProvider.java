package app.presenters;

import app.data.dao.UserListDao;

import Za.c_2;
import Za.f_2;

public final class SingleDependencyProvider implements c_2 {
    private final f_2 dependency;

    public SingleDependencyProvider(f_2 daoProvider) {
        this.dependency = daoProvider;
    }

    @Override
    public UserListRepositoryImpl get() {
        // Builds a new UserListRepositoryImpl per call; the cast throws ClassCastException if
        // dependency yields anything but a UserListDao.
        return createPresenter((UserListDao) this.dependency.get());
    }

    public static SingleDependencyProvider create(f_2 daoProvider) {
        return new SingleDependencyProvider(daoProvider);
    }

    public static UserListRepositoryImpl createPresenter(UserListDao userListDao) {
        return new UserListRepositoryImpl(userListDao);
    }
}
