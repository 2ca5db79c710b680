/*
 * Supplies a VisitMediaListener for VisitsDetailsActivity from
 * VisitsDetailsModule.provideLifecycleObserver, resolving the activity on each get().
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity;
import app.visits.media.VisitMediaListener;

public final class VisitsDetailsRouterFactory implements Factory {
    private final VisitsDetailsModule module;

    private final Provider activityProvider;

    public VisitsDetailsRouterFactory(VisitsDetailsModule module,
                                      Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static VisitsDetailsRouterFactory create(VisitsDetailsModule module,
                                                    Provider activityProvider) {
        return new VisitsDetailsRouterFactory(module, activityProvider);

    }

    /**
     * checkNotNullFromProvides turns a null from provideLifecycleObserver into a
     * NullPointerException.
     */
    public static VisitMediaListener provideVisitsDetailsRouter(
            VisitsDetailsModule instance, VisitsDetailsActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObserver(activity));
    }

    @Override
    public VisitMediaListener get() {
        // The activity provider must yield a VisitsDetailsActivity, or the cast throws
        // ClassCastException. No result is cached.
        return provideVisitsDetailsRouter(module, (VisitsDetailsActivity) activityProvider.get());

    }
}
