package app.di2;

import app.webcams2.WebcamUrlOpener;

import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity;

public abstract class ParkWebcamsPresenterFactory implements Za.c_2 {
    /**
     * Uses the shared WebcamsPresenterFactory.instance, not a module argument, to build the
     * presenter.
     */
    public static WebcamUrlOpener provide(ParkWebcamsActivity instance) {
        return (WebcamUrlOpener) Za.e_2.d(WebcamsPresenterFactory.instance.createWebcamsPresenter(instance));
    }
}
