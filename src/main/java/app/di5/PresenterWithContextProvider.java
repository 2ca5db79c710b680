/*
 * Dagger factory for NearbyItemsLoader. It holds three providers, and on each get() it pulls a
 * ParkLocationSource, a DistanceFormatter and an Android Context from them, casts each, and
 * constructs a new loader. newInstance builds one directly from those values. The order of the
 * providers matters: hostProvider feeds the location source, mapStateProvider the formatter and
 * contextProvider the context.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.format3.DistanceFormatter;
import app.park4.ParkLocationSource;

public final class PresenterWithContextProvider implements Factory {
    private final Provider hostProvider;
    private final Provider mapStateProvider;
    private final Provider contextProvider;

    public PresenterWithContextProvider(Provider hostProvider, Provider mapStateProvider, Provider contextProvider) {
        this.hostProvider = hostProvider;
        this.mapStateProvider = mapStateProvider;
        this.contextProvider = contextProvider;
    }

    public static PresenterWithContextProvider create(Provider hostProvider, Provider mapStateProvider, Provider contextProvider) {
        return new PresenterWithContextProvider(hostProvider, mapStateProvider, contextProvider);
    }

    public static NearbyItemsLoader newInstance(ParkLocationSource locationService, DistanceFormatter distanceFormatter, Context context) {
        return new NearbyItemsLoader(locationService, distanceFormatter, context);
    }

    @Override
    public NearbyItemsLoader get() {
        return newInstance((ParkLocationSource) hostProvider.get(), (DistanceFormatter) mapStateProvider.get(), (Context) contextProvider.get());
    }
}
