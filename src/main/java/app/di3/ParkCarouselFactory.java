/*
 * Builds a CarouselView2 for the park image carousel by giving the carousel activity and a
 * ParkImageCarousalInteractor to ParkImageCarousalModule. The interactor provider can be backed by
 * ParkImageCarousalInteractorFactory, which builds from the same module type. get() resolves the
 * activity and then the interactor before delegating to the static provide(), which rejects a null
 * result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.park.carousel.CarouselView2;
import app.park.carousel.ParkImageCarousalInteractor;
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity;

/**
 * Supplies the CarouselView2 that ParkImageCarousalModule's provideParkImageCarousalPresenter builds from the
 * carousel activity and its interactor.
 */
public final class ParkCarouselFactory implements Factory<CarouselView2> {

    private final ParkImageCarousalModule module;

    private final Provider<ParkImageCarousalActivity> activityProvider;

    /**
     * This provider supplies the ParkImageCarousalInteractor, which is passed as the module
     * method's second argument.
     */
    private final Provider<ParkImageCarousalInteractor> dependencyProvider;

    public ParkCarouselFactory(
            ParkImageCarousalModule module,
            Provider<ParkImageCarousalActivity> activityProvider,
            Provider<ParkImageCarousalInteractor> dependencyProvider
    ) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This stores the providers without resolving them, so building the interactor is deferred
     * until get() runs.
     */
    public static ParkCarouselFactory create(
            ParkImageCarousalModule module,
            Provider<ParkImageCarousalActivity> activityProvider,
            Provider<ParkImageCarousalInteractor> dependencyProvider
    ) {
        return new ParkCarouselFactory(module, activityProvider, dependencyProvider);
    }

    public static CarouselView2 provide(
            ParkImageCarousalModule module,
            ParkImageCarousalActivity activity,
            ParkImageCarousalInteractor interactor
    ) {
        // A null from provideParkImageCarousalPresenter causes checkNotNullFromProvides to throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideParkImageCarousalPresenter(activity,
                interactor
        ));
    }

    @Override
    public CarouselView2 get() {
        // Java evaluates the arguments left to right, so the activity is fetched before the
        // interactor. Both are fetched again on every call.
        return provide(module, activityProvider.get(), dependencyProvider.get());
    }
}
