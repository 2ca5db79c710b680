/*
 * Supplies a SearchNavigator by passing a ListView from its provider to
 * NewParkHomeModule.provideSearchTracker on each get().
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics.ListView;
import app.ui.search.SearchNavigator;

public final class ParkHomeFactory implements Factory {
    private final NewParkHomeModule module;

    private final Provider listViewProvider;

    public ParkHomeFactory(NewParkHomeModule module, Provider listViewProvider) {
        this.module = module;
        this.listViewProvider = listViewProvider;
    }

    public static ParkHomeFactory create(NewParkHomeModule module,
                                         Provider listViewProvider) {
        return new ParkHomeFactory(module, listViewProvider);

    }

    /**
     * Unlike the other NewParkHomeModule factories here, it involves no activity. A null from
     * provideSearchTracker becomes a NullPointerException.
     */
    public static SearchNavigator provideParkHome(NewParkHomeModule instance, ListView listView) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchTracker(listView));
    }

    @Override
    public SearchNavigator get() {
        // A provider value that is not a ListView throws ClassCastException here.
        return provideParkHome(module, (ListView) listViewProvider.get());

    }
}
