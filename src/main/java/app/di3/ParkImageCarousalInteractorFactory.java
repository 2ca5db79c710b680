package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import android.content.Context;
import app.data.dao.ParksOfflineStorageDao;
import app.park.carousel.ParkImageCarousalInteractor;

/**
 * Supplies the ParkImageCarousalInteractor from AppModule, using a Context and the offline storage
 * DAO. ParkCarouselFactory takes this interactor as its second dependency.
 */
public final class ParkImageCarousalInteractorFactory implements c_2<ParkImageCarousalInteractor> {

    private final AppModule module;

    private final f_2<Context> contextProvider;

    private final f_2<ParksOfflineStorageDao> dependencyProvider;

    public ParkImageCarousalInteractorFactory(
            AppModule module,
            f_2<Context> contextProvider,
            f_2<ParksOfflineStorageDao> dependencyProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ParkImageCarousalInteractorFactory create(
            AppModule module,
            f_2<Context> contextProvider,
            f_2<ParksOfflineStorageDao> dependencyProvider
    ) {
        return new ParkImageCarousalInteractorFactory(module, contextProvider, dependencyProvider);
    }

    public static ParkImageCarousalInteractor provide(
            AppModule module,
            Context context,
            ParksOfflineStorageDao dao
    ) {
        return e_2.d(module.provideParkImageCarousalInteractor(context, dao));
    }

    @Override
    public ParkImageCarousalInteractor get() {
        // The context is resolved before the DAO, and both are fetched again on each call.
        return provide(module, contextProvider.get(), dependencyProvider.get());
    }
}
