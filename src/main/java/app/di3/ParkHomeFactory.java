package app.di3;

import app.analytics.ListView;
import app.ui.search.SearchNavigator;

/**
 * Supplies a SearchNavigator from NewParkHomeModule.provideSearchTracker, fed only by a ListView.
 * No activity is involved.
 */
public final class ParkHomeFactory implements Za.c_2 {
    private final NewParkHomeModule module;

    private final Za.f_2 listViewProvider;

    public ParkHomeFactory(NewParkHomeModule module, Za.f_2 listViewProvider) {
        this.module = module;
        this.listViewProvider = listViewProvider;
    }

    public static ParkHomeFactory create(NewParkHomeModule module,
                                         Za.f_2 listViewProvider) {
        return new ParkHomeFactory(module, listViewProvider);

    }

    public static SearchNavigator provideParkHome(NewParkHomeModule instance, ListView listView) {
        // ClassCastException is thrown if Za.e_2.d returns something other than a SearchNavigator.
        return (SearchNavigator) Za.e_2.d(instance.provideSearchTracker(listView));
    }

    @Override
    public SearchNavigator get() {
        return provideParkHome(module, (ListView) listViewProvider.get());

    }
}
