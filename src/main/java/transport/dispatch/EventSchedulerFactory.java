/*
 * Dagger factory for EventScheduler. It keeps five ViewModelCreator instances used as providers
 * and, on each get, reads one value from each, casts it and passes the values to newInstance in
 * the constructor's order: Executor, BackendRegistry, EventStore, Uploader, WorkScheduler. Every
 * get builds a new EventScheduler, and create and newInstance let generated code make the factory
 * or the scheduler directly.
 */
package transport.dispatch;

import providers.ViewModelCreator;

import backends.BackendRegistry;

import dagger.internal.Factory;

import persistence.EventStore;

import upload.Uploader;

import scheduling.WorkScheduler;

import java.util.concurrent.Executor;

public final class EventSchedulerFactory implements Factory {
  /**
   * The providers are only read when get runs, never in the constructor.
   */
  private final ViewModelCreator executorProvider;

  private final ViewModelCreator backendRegistryProvider;

  private final ViewModelCreator eventStoreProvider;

  private final ViewModelCreator uploaderProvider;

  private final ViewModelCreator workSchedulerProvider;

  public EventSchedulerFactory(ViewModelCreator executorProvider, ViewModelCreator backendRegistryProvider, ViewModelCreator eventStoreProvider, ViewModelCreator uploaderProvider, ViewModelCreator workSchedulerProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.uploaderProvider = uploaderProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  public static EventSchedulerFactory create(
      ViewModelCreator executorProvider, ViewModelCreator backendRegistryProvider, ViewModelCreator eventStoreProvider, ViewModelCreator uploaderProvider, ViewModelCreator workSchedulerProvider) {
    return new EventSchedulerFactory(executorProvider, backendRegistryProvider, eventStoreProvider, uploaderProvider, workSchedulerProvider);
  }

  public static EventScheduler newInstance(Executor executor, BackendRegistry backendRegistry, EventStore eventStore, Uploader uploader, WorkScheduler workScheduler) {
    return new EventScheduler(executor, backendRegistry, eventStore, uploader, workScheduler);
  }

  @Override
  public EventScheduler get() {
    // Each cast must match the value its provider returns; a provider wired to the wrong slot
    // fails here with ClassCastException rather than when the factory is created.
    return newInstance((Executor) executorProvider.get(), (BackendRegistry) backendRegistryProvider.get(), (EventStore) eventStoreProvider.get(), (Uploader) uploaderProvider.get(), (WorkScheduler) workSchedulerProvider.get());
  }
}
