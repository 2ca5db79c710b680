/*
 * Dagger factory that builds a RecentSearchesRepositoryImpl from a Context and a ModelMapper.
 * get() reads both stored providers on every call, while create() and newInstance() let a
 * component build the factory or construct the repository directly.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.mapper2.ModelMapper;

import gov.fendabex.mobileapp.data.repository.search.RecentSearchesRepositoryImpl;

public final class RecentSearchesRepositoryFactory implements Factory {
  private final Provider contextProvider;

  /**
   * Despite its name, this provider supplies the ModelMapper passed as the second constructor
   * argument.
   */
  private final Provider repositoryProvider;

  public RecentSearchesRepositoryFactory(Provider contextProvider,
      Provider repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecentSearchesRepositoryImpl get() {
    // The providers are raw, so each value is cast here and a mismatched binding throws
    // ClassCastException. Each call builds a new repository.
    return newInstance((Context) contextProvider.get(), (ModelMapper) repositoryProvider.get());
  }

  public static RecentSearchesRepositoryFactory create(Provider contextProvider,
      Provider repositoryProvider) {
    return new RecentSearchesRepositoryFactory(contextProvider, repositoryProvider);
  }

  public static RecentSearchesRepositoryImpl newInstance(Context context,
      ModelMapper repository) {
    return new RecentSearchesRepositoryImpl(context, repository);
  }
}
