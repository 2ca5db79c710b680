package app.di.factory2;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.mapper2.ModelMapper;

import gov.fendabex.mobileapp.data.repository.search.RecentSearchesRepositoryImpl;

/**
 * Each get() builds a new RecentSearchesRepositoryImpl from a Context and a ModelMapper.
 */
public final class RecentSearchesRepositoryFactory implements c_2 {
  private final f_2 contextProvider;

  private final f_2 repositoryProvider;

  public RecentSearchesRepositoryFactory(f_2 contextProvider,
      f_2 repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecentSearchesRepositoryImpl get() {
    // repositoryProvider supplies the ModelMapper; the argument order must match newInstance.
    return newInstance((Context) contextProvider.get(), (ModelMapper) repositoryProvider.get());
  }

  public static RecentSearchesRepositoryFactory create(f_2 contextProvider,
      f_2 repositoryProvider) {
    return new RecentSearchesRepositoryFactory(contextProvider, repositoryProvider);
  }

  public static RecentSearchesRepositoryImpl newInstance(Context context,
      ModelMapper repository) {
    return new RecentSearchesRepositoryImpl(context, repository);
  }
}
