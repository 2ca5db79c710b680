package app.di3;

import androidx.appcompat.app.AlertDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity;

/**
 * Supplies the AlertDialog.Builder of SplashModule.provideAlertBuilder for a SplashActivity on each
 * get().
 */
public final class SplashModule_ProvideAlertBuilderFactory implements Factory<AlertDialog.Builder> {
    private final SplashModule module;

    private final Provider<SplashActivity> splashActivityProvider;

    public SplashModule_ProvideAlertBuilderFactory(SplashModule module,
                                                   Provider<SplashActivity> splashActivityProvider) {
        this.module = module;
        this.splashActivityProvider = splashActivityProvider;
    }

    @Override
    public AlertDialog.Builder get() {
        return provideAlertBuilder(module, splashActivityProvider.get());
    }

    public static SplashModule_ProvideAlertBuilderFactory create(SplashModule module,
                                                                 Provider<SplashActivity> splashActivityProvider) {
        return new SplashModule_ProvideAlertBuilderFactory(module, splashActivityProvider);
    }

    public static AlertDialog.Builder provideAlertBuilder(SplashModule instance,
                                                          SplashActivity splashActivity) {
        return Preconditions.checkNotNullFromProvides(instance.provideAlertBuilder(splashActivity));
    }
}
