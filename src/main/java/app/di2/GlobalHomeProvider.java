/*
 * Supplies a GlobalHomeUseCase that module.provideGlobalHome builds from the GlobalHomeRepository
 * read from repositoryProvider on each get(). The null check in provideGlobalHome throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.global.data.GlobalHomeRepository;

import app.rx.GlobalHomeUseCase;

public final class GlobalHomeProvider implements Factory {

    private final UseCaseModule module;
    private final Provider repositoryProvider;

    public GlobalHomeProvider(UseCaseModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static GlobalHomeProvider create(UseCaseModule module, Provider repositoryProvider) {
        return new GlobalHomeProvider(module, repositoryProvider);
    }

    /**
     * Here the parameter named repositoryProvider is the resolved repository itself, not a
     * Provider. The cast narrows the checked module result to GlobalHomeUseCase.
     */
    public static GlobalHomeUseCase provideGlobalHome(UseCaseModule module, GlobalHomeRepository repositoryProvider) {
        return (GlobalHomeUseCase) Preconditions.checkNotNullFromProvides(module.provideGlobalHome(repositoryProvider));
    }

    @Override
    public GlobalHomeUseCase get() {
        return provideGlobalHome(module, (GlobalHomeRepository) repositoryProvider.get());
    }
}
