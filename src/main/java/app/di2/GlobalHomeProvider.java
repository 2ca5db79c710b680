package app.di2;

import gov.fendabex.mobileapp.global.data.GlobalHomeRepository;

import app.rx.GlobalHomeUseCase;

/**
 * Supplies a GlobalHomeUseCase that a UseCaseModule builds from a GlobalHomeRepository.
 */
public final class GlobalHomeProvider implements Za.c_2 {

    private final UseCaseModule module;
    private final Za.f_2 repositoryProvider;

    public GlobalHomeProvider(UseCaseModule module, Za.f_2 repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static GlobalHomeProvider create(UseCaseModule module, Za.f_2 repositoryProvider) {
        return new GlobalHomeProvider(module, repositoryProvider);
    }

    public static GlobalHomeUseCase provideGlobalHome(UseCaseModule module, GlobalHomeRepository repositoryProvider) {
        return (GlobalHomeUseCase) Za.e_2.d(module.provideGlobalHome(repositoryProvider));
    }

    @Override
    public GlobalHomeUseCase get() {
        // repositoryProvider is read on every get(); a value that isn't a GlobalHomeRepository
        // throws ClassCastException here.
        return provideGlobalHome(module, (GlobalHomeRepository) repositoryProvider.get());
    }
}
