/*
 * Static helpers that write injected objects straight into fields of a ParkWebcamsActivity, one
 * field per method, with no null check. The WebcamUrlOpener ends up in the router field.
 */
package gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams;

import app.webcams2.WebcamUrlOpener;

public abstract class ParkWebcamsActivity_MembersInjector {
    public static void injectTracker(ParkWebcamsActivity parkWebcamsActivity, WebcamUrlOpener webcamUrlOpener) {
        parkWebcamsActivity.router = webcamUrlOpener;
    }

    public static void injectPresenterFactory(ParkWebcamsActivity parkWebcamsActivity, ParkWebcamsViewModel.AssistedFactory viewModelFactory) {
        parkWebcamsActivity.viewModelFactory = viewModelFactory;
    }
}
