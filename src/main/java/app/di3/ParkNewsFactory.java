package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.news.ui.NewsLauncher;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity;

/**
 * Supplies the NewsLauncher from ParkNewsModule's provideParkNewsPresenter. The news activity is
 * resolved anew on each get().
 */
public final class ParkNewsFactory implements c_2<NewsLauncher> {

    private final ParkNewsModule module;

    private final f_2<ParkNewsActivity> provider;

    public ParkNewsFactory(ParkNewsModule module, f_2<ParkNewsActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ParkNewsFactory create(ParkNewsModule module, f_2<ParkNewsActivity> provider) {
        return new ParkNewsFactory(module, provider);
    }

    public static NewsLauncher provide(ParkNewsModule module, ParkNewsActivity activity) {
        return e_2.d(module.provideParkNewsPresenter(activity));
    }

    @Override
    public NewsLauncher get() {
        return provide(module, provider.get());
    }
}
