package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.ListView;
import app.ui.search.SearchNavigator;

/**
 * Supplies a SearchNavigator from DalvoBexModule's provideSearchTracker, fed by a ListView. It
 * takes the same module type as the park map factories.
 */
public final class ParkHubFactory implements Factory<SearchNavigator> {

    private final DalvoBexModule module;

    private final Provider<ListView> provider;

    public ParkHubFactory(DalvoBexModule module, Provider<ListView> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ParkHubFactory create(DalvoBexModule module, Provider<ListView> provider) {
        return new ParkHubFactory(module, provider);
    }

    public static SearchNavigator provide(DalvoBexModule module, ListView listView) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchTracker(listView));
    }

    @Override
    public SearchNavigator get() {
        return provide(module, provider.get());
    }
}
