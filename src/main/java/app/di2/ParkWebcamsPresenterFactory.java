/*
 * Turns a ParkWebcamsActivity into a WebcamUrlOpener through the static instance field of
 * WebcamsPresenterFactory, rejecting a null result; there is no constructor state or get.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.webcams2.WebcamUrlOpener;

import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity;

public abstract class ParkWebcamsPresenterFactory implements Factory {
    public static WebcamUrlOpener provide(ParkWebcamsActivity instance) {
        return (WebcamUrlOpener) Preconditions.checkNotNullFromProvides(WebcamsPresenterFactory.instance.createWebcamsPresenter(instance));
    }
}
