package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import gallery.navigation.GalleryPresenter;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;

/**
 * Supplies the GalleryPresenter that GalleryScreenModule's provideGalleryScreenPresenter builds
 * from the gallery activity. No instance is held between get() calls.
 */
public final class GalleryFactory implements c_2<GalleryPresenter> {

    private final GalleryScreenModule module;

    private final f_2<GalleryScreenActivity> provider;

    public GalleryFactory(GalleryScreenModule module, f_2<GalleryScreenActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GalleryFactory create(GalleryScreenModule module, f_2<GalleryScreenActivity> provider) {
        return new GalleryFactory(module, provider);
    }

    public static GalleryPresenter provide(GalleryScreenModule module, GalleryScreenActivity galleryScreenActivity) {
        return e_2.d(module.provideGalleryScreenPresenter(galleryScreenActivity));
    }

    @Override
    public GalleryPresenter get() {
        return provide(module, provider.get());
    }
}
