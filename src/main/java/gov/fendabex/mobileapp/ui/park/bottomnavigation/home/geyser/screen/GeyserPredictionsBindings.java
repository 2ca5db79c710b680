/*
 * Static setters that store a PlaceNavigator in geyserRouter and a
 * GeyserScreenViewModel.AssistedFactory in viewModelFactory on GeyserPredictionsActivity. Both
 * overwrite without checks.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen;

import app.navigation2.PlaceNavigator;

abstract public class GeyserPredictionsBindings {

    public static void injectPresenter(GeyserPredictionsActivity activity, PlaceNavigator geyserRouter) {
        activity.geyserRouter = geyserRouter;
    }

    public static void injectViewModelFactory(
            GeyserPredictionsActivity activity, GeyserScreenViewModel.AssistedFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
