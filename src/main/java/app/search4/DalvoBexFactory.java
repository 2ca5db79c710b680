/*
 * Dagger factory for SearchResultMapper. It keeps four providers, for Context, StringResources,
 * ParkNameResolver and FilterValidParkCodes in that order. Each get() resolves all four, casts
 * them and builds a new mapper through newInstance, and create forwards its arguments to the
 * constructor unchanged.
 */
package app.search4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.park.ParkNameResolver;
import app.providers2.StringResources;

import gov.fendabex.mobileapp.park.data.FilterValidParkCodes;

public final class DalvoBexFactory implements Factory {
    private final Provider contextProvider;

    private final Provider stringResourcesProvider;

    private final Provider nameResolverProvider;

    private final Provider codesProvider;

    /**
     * Only the first parameter is named for its role. provider, provider2 and provider3 map to
     * string resources, the name resolver and the park codes, and swapping them makes the casts in
     * get() throw ClassCastException.
     */
    public DalvoBexFactory(final Provider contextProvider, final Provider provider, final Provider provider2, final Provider provider3) {
        this.contextProvider = contextProvider;
        this.stringResourcesProvider = provider;
        this.nameResolverProvider = provider2;
        this.codesProvider = provider3;
    }

    public static DalvoBexFactory create(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4) {
        return new DalvoBexFactory(provider, provider2, provider3, provider4);
    }

    public static SearchResultMapper newInstance(final Context context, final StringResources stringresources, final ParkNameResolver parknameresolver, final FilterValidParkCodes filtervalidparkcodes) {
        return new SearchResultMapper(context, stringresources, parknameresolver, filtervalidparkcodes);
    }

    @Override
    public SearchResultMapper get() {
        return newInstance((Context) contextProvider.get(), (StringResources) stringResourcesProvider.get(), (ParkNameResolver) nameResolverProvider.get(), (FilterValidParkCodes) codesProvider.get());
    }
}
