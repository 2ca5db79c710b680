/*
 * Supplies the NPSDatabase by passing a Context from its Provider to AppModule.provideDatabase and
 * rejecting a null result. Every get() reads the Context provider and calls provideDatabase again,
 * since this class stores no instance.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import gov.fendabex.mobileapp.data.db.NPSDatabase;

public final class DatabaseFactory implements Factory<NPSDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /**
   * Static, so the database can be built without a factory instance. It calls the module's
   * provideDatabase, then Preconditions.checkNotNullFromProvides.
   */
  public static NPSDatabase provideDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }

  @Override
  public NPSDatabase get() {
    // A null database from provideDatabase surfaces as a NullPointerException at this call rather
    // than in a later consumer.
    return provideDatabase(module, contextProvider.get());
  }
}
