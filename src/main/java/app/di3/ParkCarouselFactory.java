package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.park.carousel.CarouselView2;
import app.park.carousel.ParkImageCarousalInteractor;
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity;

/**
 * Supplies the CarouselView2 that AppModule's provideParkImageCarousalPresenter builds from the
 * carousel activity and its interactor.
 */
public final class ParkCarouselFactory implements c_2<CarouselView2> {

    private final AppModule module;

    private final f_2<ParkImageCarousalActivity> activityProvider;

    private final f_2<ParkImageCarousalInteractor> dependencyProvider;

    public ParkCarouselFactory(
            AppModule module,
            f_2<ParkImageCarousalActivity> activityProvider,
            f_2<ParkImageCarousalInteractor> dependencyProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ParkCarouselFactory create(
            AppModule module,
            f_2<ParkImageCarousalActivity> activityProvider,
            f_2<ParkImageCarousalInteractor> dependencyProvider
    ) {
        return new ParkCarouselFactory(module, activityProvider, dependencyProvider);
    }

    public static CarouselView2 provide(
            AppModule module,
            ParkImageCarousalActivity activity,
            ParkImageCarousalInteractor interactor
    ) {
        return e_2.d(module.provideParkImageCarousalPresenter(activity,
                interactor
        ));
    }

    @Override
    public CarouselView2 get() {
        // The interactor comes from its own provider on each call. Whether it is shared is decided
        // by how that provider is bound, not by this factory.
        return provide(module, activityProvider.get(), dependencyProvider.get());
    }
}
