/*
 * Dagger factory that builds a MediaVisitsRepositoryImpl from three providers. get() resolves a
 * Context, a VisitsMediaRelationDao and a ParksDao and hands them to instantiate, which constructs
 * a new repository on every call. create and instantiate are static entry points for wiring
 * without or with ready-made dependencies.
 */
package app.media2;

import app.data.dao.ParksDao;
import app.data.dao.VisitsMediaRelationDao;

import dagger.internal.Factory;

import dagger.internal.Provider;

import android.content.Context;

public final class ScheduleProvider implements Factory<MediaVisitsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<VisitsMediaRelationDao> sourceProvider;

  private final Provider<ParksDao> settingsProvider;

  public ScheduleProvider(Provider<Context> contextProvider,
      Provider<VisitsMediaRelationDao> sourceProvider, Provider<ParksDao> settingsProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ScheduleProvider create(Provider<Context> contextProvider,
      Provider<VisitsMediaRelationDao> sourceProvider, Provider<ParksDao> settingsProvider) {
    return new ScheduleProvider(contextProvider, sourceProvider, settingsProvider);
  }

  public static MediaVisitsRepositoryImpl instantiate(Context context,
      VisitsMediaRelationDao source, ParksDao settings) {
    return new MediaVisitsRepositoryImpl(context, source, settings);
  }

  @Override
  public MediaVisitsRepositoryImpl get() {
    // The argument order must match the repository constructor: the Context, then the relation DAO
    // from sourceProvider, then the ParksDao from settingsProvider.
    return instantiate(contextProvider.get(), sourceProvider.get(), settingsProvider.get());
  }
}
