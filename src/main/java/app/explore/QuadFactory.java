/*
 * Provider that assembles a new HomeTrackingHandler on each get from four analytics collaborators,
 * each taken from its own wrapped provider at call time.
 */
package app.explore;


import dagger.internal.Provider;
import app.analytics.trackers.NavigationCallbacks;
import app.analytics.trackers.ScreenCallbacks;
import app.analytics.trackers.ScreenInitializer;
import app.analytics.trackers.ViewInitializer;

public final class QuadFactory implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;

    /**
     * Order is fixed by the casts in get: first NavigationCallbacks, second ViewInitializer, third
     * ScreenInitializer, fourth ScreenCallbacks. Since all parameters share the raw Provider type,
     * passing them in another order compiles and then throws ClassCastException.
     */
    public QuadFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
    }

    public static QuadFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new QuadFactory(provider, provider2, provider3, provider4);
    }

    public static HomeTrackingHandler newInstance(NavigationCallbacks navigationCallbacks, ViewInitializer viewInitializer, ScreenInitializer screenInitializer, ScreenCallbacks screenCallbacks) {
        return new HomeTrackingHandler(navigationCallbacks, viewInitializer, screenInitializer, screenCallbacks);
    }

    @Override
    public HomeTrackingHandler get() {
        // Each of the four delegates is queried once per call, in field order.
        return newInstance((NavigationCallbacks) this.first.get(), (ViewInitializer) this.second.get(), (ScreenInitializer) this.third.get(), (ScreenCallbacks) this.fourth.get());
    }
}
