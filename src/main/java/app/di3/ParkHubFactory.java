package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.analytics.ListView;
import app.ui.search.SearchNavigator;

/**
 * Supplies a SearchNavigator from DalvoBexModule's provideSearchTracker, fed by a ListView. It
 * takes the same module type as the park map factories.
 */
public final class ParkHubFactory implements c_2<SearchNavigator> {

    private final DalvoBexModule module;

    private final f_2<ListView> provider;

    public ParkHubFactory(DalvoBexModule module, f_2<ListView> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ParkHubFactory create(DalvoBexModule module, f_2<ListView> provider) {
        return new ParkHubFactory(module, provider);
    }

    public static SearchNavigator provide(DalvoBexModule module, ListView listView) {
        return e_2.d(module.provideSearchTracker(listView));
    }

    @Override
    public SearchNavigator get() {
        return provide(module, provider.get());
    }
}
