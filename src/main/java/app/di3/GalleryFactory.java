/*
 * Supplies a GalleryPresenter from GalleryScreenModule's provideGalleryScreenPresenter for the
 * gallery screen activity. create() stores the module and the provider. get() resolves the
 * activity on every call and hands it to the static provide(), which null-checks the result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gallery.navigation.GalleryPresenter;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;

public final class GalleryFactory implements Factory<GalleryPresenter> {

    private final GalleryScreenModule module;

    private final Provider<GalleryScreenActivity> provider;

    public GalleryFactory(GalleryScreenModule module, Provider<GalleryScreenActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GalleryFactory create(GalleryScreenModule module, Provider<GalleryScreenActivity> provider) {
        return new GalleryFactory(module, provider);
    }

    public static GalleryPresenter provide(GalleryScreenModule module, GalleryScreenActivity galleryScreenActivity) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideGalleryScreenPresenter(galleryScreenActivity));
    }

    @Override
    public GalleryPresenter get() {
        return provide(module, provider.get());
    }
}
