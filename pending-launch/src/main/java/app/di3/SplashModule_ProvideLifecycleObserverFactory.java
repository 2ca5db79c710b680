package app.di3;

import app.splash.SplashRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity;

/**
 * Supplies the SplashRouter of SplashModule.provideLifecycleObserver for a SplashActivity on each
 * get(); each call registers the new router as an observer of the activity's lifecycle.
 */
public final class SplashModule_ProvideLifecycleObserverFactory implements Factory<SplashRouter> {
    private final SplashModule module;

    private final Provider<SplashActivity> activityProvider;

    public SplashModule_ProvideLifecycleObserverFactory(SplashModule module,
                                                        Provider<SplashActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public SplashRouter get() {
        return provideLifecycleObserver(module, activityProvider.get());
    }

    public static SplashModule_ProvideLifecycleObserverFactory create(SplashModule module,
                                                                      Provider<SplashActivity> activityProvider) {
        return new SplashModule_ProvideLifecycleObserverFactory(module, activityProvider);
    }

    public static SplashRouter provideLifecycleObserver(SplashModule instance,
                                                        SplashActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObserver(activity));
    }
}
