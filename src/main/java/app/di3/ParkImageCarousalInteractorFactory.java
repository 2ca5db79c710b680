/*
 * Builds the ParkImageCarousalInteractor from a Context and the ParksOfflineStorageDao by calling
 * ParkImageCarousalModule's interactor method. The module and the two providers are fixed at
 * construction. Each get() resolves the Context and then the DAO, and passes them through the
 * static provide(), which rejects a null from the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.data.dao.ParksOfflineStorageDao;
import app.park.carousel.ParkImageCarousalInteractor;

/**
 * Supplies the ParkImageCarousalInteractor from ParkImageCarousalModule, using a Context and the offline storage
 * DAO. ParkCarouselFactory takes this interactor as its second dependency.
 */
public final class ParkImageCarousalInteractorFactory implements Factory<ParkImageCarousalInteractor> {

    private final ParkImageCarousalModule module;

    /**
     * This provider supplies the Context, which is the module method's first argument.
     */
    private final Provider<Context> contextProvider;

    /**
     * This provider supplies the ParksOfflineStorageDao, which is passed second.
     */
    private final Provider<ParksOfflineStorageDao> dependencyProvider;

    public ParkImageCarousalInteractorFactory(
            ParkImageCarousalModule module,
            Provider<Context> contextProvider,
            Provider<ParksOfflineStorageDao> dependencyProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This constructs the factory only, and the Context and DAO are looked up later in get().
     */
    public static ParkImageCarousalInteractorFactory create(
            ParkImageCarousalModule module,
            Provider<Context> contextProvider,
            Provider<ParksOfflineStorageDao> dependencyProvider
    ) {
        return new ParkImageCarousalInteractorFactory(module, contextProvider, dependencyProvider);
    }

    public static ParkImageCarousalInteractor provide(
            ParkImageCarousalModule module,
            Context context,
            ParksOfflineStorageDao dao
    ) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of handing a null interactor to ParkCarouselFactory.
        return Preconditions.checkNotNullFromProvides(module.provideParkImageCarousalInteractor(context, dao));
    }

    @Override
    public ParkImageCarousalInteractor get() {
        // Argument order fixes the lookup order: the Context is fetched first, then the DAO. The
        // module is invoked again on each call.
        return provide(module, contextProvider.get(), dependencyProvider.get());
    }
}
