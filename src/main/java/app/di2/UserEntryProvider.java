/*
 * Supplies a UserListsUseCase that module.provideUserLists builds from a UserListRepository and a
 * UserEntryRepository. get() reads both from their providers in that order, casts them and calls
 * the static provideUserEntry. That method delegates to the module and throws NullPointerException
 * on a null result.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.rx.UserListsUseCase;

import gov.fendabex.mobileapp.userlists.data.repository.UserEntryRepository;
import gov.fendabex.mobileapp.userlists.data.repository.UserListRepository;

public final class UserEntryProvider implements Factory {

    private final UseCaseModule module;
    private final Provider userListRepositoryProvider;
    private final Provider userEntryRepositoryProvider;

    /**
     * The two providers share the raw Provider type, so swapping them compiles and only fails as a
     * ClassCastException in get().
     */
    public UserEntryProvider(UseCaseModule module, Provider userListRepositoryProvider, Provider userEntryRepositoryProvider) {
        this.module = module;
        this.userListRepositoryProvider = userListRepositoryProvider;
        this.userEntryRepositoryProvider = userEntryRepositoryProvider;
    }

    public static UserEntryProvider create(UseCaseModule module, Provider userListRepositoryProvider, Provider userEntryRepositoryProvider) {
        return new UserEntryProvider(module, userListRepositoryProvider, userEntryRepositoryProvider);
    }

    public static UserListsUseCase provideUserEntry(UseCaseModule module, UserListRepository userListRepository, UserEntryRepository userEntryRepository) {
        // The cast narrows the null-checked module result to UserListsUseCase.
        return (UserListsUseCase) Preconditions.checkNotNullFromProvides(
                module.provideUserLists(userListRepository, userEntryRepository));
    }

    @Override
    public UserListsUseCase get() {
        return provideUserEntry(module, (UserListRepository) userListRepositoryProvider.get(), (UserEntryRepository) userEntryRepositoryProvider.get());
    }
}
