package app.di3;

import app.park.screen.ParkHomeView;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

/**
 * Supplies a ParkHomeView from NewParkHomeModule.provideLifecycleObserver, given the
 * NewParkHomeActivity and a DeepLinkHandler.
 */
public final class NewParkHomeHandlerFactory implements Za.c_2 {
    private final NewParkHomeModule module;

    private final Za.f_2 activityProvider;

    private final Za.f_2 deepLinkHandlerProvider;

    /**
     * Both providers have the same type. Passing them in the wrong order compiles but fails in
     * get() with ClassCastException.
     */
    public NewParkHomeHandlerFactory(NewParkHomeModule module,
                                     Za.f_2 activityProvider,
                                     Za.f_2 deepLinkHandlerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    public static NewParkHomeHandlerFactory create(NewParkHomeModule module,
                                                   Za.f_2 activityProvider,
                                                   Za.f_2 deepLinkHandlerProvider) {
        return new NewParkHomeHandlerFactory(module, activityProvider, deepLinkHandlerProvider);

    }

    public static ParkHomeView provideNewParkHomeHandler(
            NewParkHomeModule instance, NewParkHomeActivity activity, DeepLinkHandler deepLinkHandler) {
        // The cast throws ClassCastException unless Za.e_2.d returns a ParkHomeView.
        return (ParkHomeView) Za.e_2.d(instance.provideLifecycleObserver(activity, deepLinkHandler));
    }

    @Override
    public ParkHomeView get() {
        // The activity is requested before the deep-link handler.
        return provideNewParkHomeHandler(module, (NewParkHomeActivity) activityProvider.get(), (DeepLinkHandler) deepLinkHandlerProvider.get());

    }
}
