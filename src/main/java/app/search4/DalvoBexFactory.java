package app.search4;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import app.park.ParkNameResolver;
import app.providers2.StringResources;

import gov.fendabex.mobileapp.park.data.FilterValidParkCodes;

/**
 * Builds a new SearchResultMapper per get and asks all four providers again each time.
 */
public final class DalvoBexFactory implements c_2 {
    private final f_2 contextProvider;

    private final f_2 stringResourcesProvider;

    private final f_2 nameResolverProvider;

    private final f_2 codesProvider;

    /**
     * Provider order is fixed: context, string resources, name resolver, valid park codes. get
     * casts them in exactly this order.
     */
    public DalvoBexFactory(final f_2 contextProvider, final f_2 provider, final f_2 provider2, final f_2 provider3) {
        this.contextProvider = contextProvider;
        this.stringResourcesProvider = provider;
        this.nameResolverProvider = provider2;
        this.codesProvider = provider3;
    }

    public static DalvoBexFactory create(final f_2 provider, final f_2 provider2, final f_2 provider3, final f_2 provider4) {
        return new DalvoBexFactory(provider, provider2, provider3, provider4);
    }

    public static SearchResultMapper newInstance(final Context context, final StringResources stringresources, final ParkNameResolver parknameresolver, final FilterValidParkCodes filtervalidparkcodes) {
        return new SearchResultMapper(context, stringresources, parknameresolver, filtervalidparkcodes);
    }

    @Override
    public SearchResultMapper get() {
        // Unchecked casts. Providers passed in the wrong order throw ClassCastException here, not
        // at construction.
        return newInstance((Context) contextProvider.get(), (StringResources) stringResourcesProvider.get(), (ParkNameResolver) nameResolverProvider.get(), (FilterValidParkCodes) codesProvider.get());
    }
}
