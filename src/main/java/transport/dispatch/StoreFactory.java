/*
 * Dagger factory for the EventStore that StoreModule.create builds from a Context, an Uploader, a
 * Persistence and a Clock. get reads each value from its provider and delegates to provideStore,
 * so every get makes a new call to StoreModule.create.
 */
package transport.dispatch;

import android.content.Context;

import providers.ViewModelCreator;

import dagger.internal.Factory;
import inject.Preconditions;

import persistence.EventStore;
import persistence.Persistence;

import upload.Uploader;

import time.Clock;

public final class StoreFactory implements Factory {
  private final ViewModelCreator contextProvider;

  private final ViewModelCreator uploaderProvider;

  /**
   * Despite its name, transportProvider supplies the Persistence, and the matching provideStore
   * parameter is also named transport.
   */
  private final ViewModelCreator transportProvider;

  private final ViewModelCreator clockProvider;

  public StoreFactory(ViewModelCreator contextProvider, ViewModelCreator uploaderProvider, ViewModelCreator transportProvider, ViewModelCreator clockProvider) {
    this.contextProvider = contextProvider;
    this.uploaderProvider = uploaderProvider;
    this.transportProvider = transportProvider;
    this.clockProvider = clockProvider;
  }

  public static StoreFactory create(ViewModelCreator contextProvider, ViewModelCreator uploaderProvider, ViewModelCreator transportProvider, ViewModelCreator clockProvider) {
    return new StoreFactory(contextProvider, uploaderProvider, transportProvider, clockProvider);
  }

  /**
   * The parameter named module is the android Context passed on to StoreModule.create.
   */
  public static EventStore provideStore(Context module, Uploader uploader, Persistence transport, Clock clock) {
    return (EventStore) Preconditions.checkNotNull(StoreModule.create(module, uploader, transport, clock));
  }

  @Override
  public EventStore get() {
    return provideStore((Context) contextProvider.get(), (Uploader) uploaderProvider.get(), (Persistence) transportProvider.get(), (Clock) clockProvider.get());
  }
}
