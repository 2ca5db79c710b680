/*
 * Supplies an androidx.work.a_2 instance by passing an AppWorkerFactory from its Provider to
 * AppModule.provideWorkManagerInstance and rejecting null. Each get() reads the provider and runs
 * the module method again, and this class holds no instance.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di4.AppWorkerFactory;

public final class WorkManagerFactory implements Factory<androidx.work.a_2> {
  private final AppModule module;

  private final Provider<AppWorkerFactory> provider;

  public WorkManagerFactory(AppModule module, Provider<AppWorkerFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WorkManagerFactory create(AppModule module,
      Provider<AppWorkerFactory> provider) {
    return new WorkManagerFactory(module, provider);
  }

  public static androidx.work.a_2 provideWorkManager(AppModule instance,
      AppWorkerFactory appWorkerFactory) {
    // A null from provideWorkManagerInstance becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManagerInstance(appWorkerFactory));
  }

  @Override
  public androidx.work.a_2 get() {
    return provideWorkManager(module, provider.get());
  }
}
