/*
 * Supplies a ParkHomeView by passing NewParkHomeActivity and a DeepLinkHandler to
 * NewParkHomeModule.provideLifecycleObserver. Both providers are resolved inside get() on each
 * call; the constructor and create only store them.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.screen.ParkHomeView;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public final class NewParkHomeHandlerFactory implements Factory {
    private final NewParkHomeModule module;

    private final Provider activityProvider;

    private final Provider deepLinkHandlerProvider;

    public NewParkHomeHandlerFactory(NewParkHomeModule module,
                                     Provider activityProvider,
                                     Provider deepLinkHandlerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    public static NewParkHomeHandlerFactory create(NewParkHomeModule module,
                                                   Provider activityProvider,
                                                   Provider deepLinkHandlerProvider) {
        return new NewParkHomeHandlerFactory(module, activityProvider, deepLinkHandlerProvider);

    }

    /**
     * A null from provideLifecycleObserver is turned into a NullPointerException by
     * checkNotNullFromProvides.
     */
    public static ParkHomeView provideNewParkHomeHandler(
            NewParkHomeModule instance, NewParkHomeActivity activity, DeepLinkHandler deepLinkHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObserver(activity, deepLinkHandler));
    }

    @Override
    public ParkHomeView get() {
        // The activity is resolved first, then the deep link handler. Either provider yielding the
        // wrong type throws ClassCastException.
        return provideNewParkHomeHandler(module, (NewParkHomeActivity) activityProvider.get(), (DeepLinkHandler) deepLinkHandlerProvider.get());

    }
}
