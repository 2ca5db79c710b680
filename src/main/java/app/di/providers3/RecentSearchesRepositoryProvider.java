/*
 * Dagger factory that produces a ParkRecentSearchesRepositoryImpl from an Android Context and a
 * ParkRecentMapper. It looks both up from their providers each time get() runs.
 */
package app.di.providers3;

import dagger.internal.Provider;
import dagger.internal.Factory;

import android.content.Context;

import gov.fendabex.mobileapp.data.repository.search.global.ParkRecentSearchesRepositoryImpl;

import app.search4.ParkRecentMapper;

public final class RecentSearchesRepositoryProvider
implements Factory<ParkRecentSearchesRepositoryImpl> {
    private final Provider<Context> appContextProvider;
    private final Provider<ParkRecentMapper> mapperProvider;

    public RecentSearchesRepositoryProvider(Provider<Context> provider, Provider<ParkRecentMapper> provider2) {
        this.appContextProvider = provider;
        this.mapperProvider = provider2;
    }

    public static RecentSearchesRepositoryProvider create(Provider<Context> provider, Provider<ParkRecentMapper> provider2) {
        return new RecentSearchesRepositoryProvider(provider, provider2);
    }

    public static ParkRecentSearchesRepositoryImpl newInstance(Context context, ParkRecentMapper parkRecentMapper) {
        return new ParkRecentSearchesRepositoryImpl(context, parkRecentMapper);
    }

    @Override
    public ParkRecentSearchesRepositoryImpl get() {
        // Each call builds a new repository; this class keeps no instance between calls.
        return RecentSearchesRepositoryProvider.newInstance(this.appContextProvider.get(), this.mapperProvider.get());
    }
}
