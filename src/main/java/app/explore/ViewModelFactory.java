/*
 * Provider that builds a new ExploreActivitiesUseCase on each get from a load contract, an
 * activities syncer and app preferences, each drawn from its own wrapped provider.
 */
package app.explore;


import dagger.internal.Provider;
import app.activities.ActivitiesSyncer;
import app.preferences.AppPreferences;
import app.search.LoadContract;

public final class ViewModelFactory implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;

    /**
     * The providers are positional: first LoadContract, second ActivitiesSyncer, third
     * AppPreferences, matching the casts in get; swapping two compiles but fails at runtime.
     */
    public ViewModelFactory(Provider provider, Provider provider2, Provider provider3) {
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    public static ViewModelFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ViewModelFactory(provider, provider2, provider3);
    }

    public static ExploreActivitiesUseCase newInstance(LoadContract loadContract, ActivitiesSyncer activitiesSyncer, AppPreferences appPreferences) {
        return new ExploreActivitiesUseCase(loadContract, activitiesSyncer, appPreferences);
    }

    @Override
    public ExploreActivitiesUseCase get() {
        return newInstance((LoadContract) this.first.get(), (ActivitiesSyncer) this.second.get(), (AppPreferences) this.third.get());
    }
}
