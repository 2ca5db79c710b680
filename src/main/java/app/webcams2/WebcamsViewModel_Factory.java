/*
 * Builds a WebcamsViewModel from five providers as a Dagger Factory. The constructor and create
 * only store the providers, in argument order. get resolves each provider and passes the results
 * to newInstance, which calls the view model constructor directly. Every call to get constructs a
 * fresh view model.
 */
package app.webcams2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context2.ErrorMapper;

import app.tracking.WebcamsScreenTracking;

import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsCategoriesUseCase;
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsUseCase;

import mappers.WebcamMapper;

public final class WebcamsViewModel_Factory implements Factory {
    private final Provider analytics;
    private final Provider getWebcamsCategoriesUseCase;
    private final Provider getWebcamsUseCase;
    private final Provider resources;
    private final Provider router;

    public WebcamsViewModel_Factory(Provider getWebcamsUseCase, Provider getWebcamsCategoriesUseCase, Provider resources, Provider router, Provider analytics) {
        this.getWebcamsUseCase = getWebcamsUseCase;
        this.getWebcamsCategoriesUseCase = getWebcamsCategoriesUseCase;
        this.resources = resources;
        this.router = router;
        this.analytics = analytics;
    }

    public static WebcamsViewModel_Factory create(Provider getWebcamsUseCase, Provider getWebcamsCategoriesUseCase, Provider resources, Provider router, Provider analytics) {
        return new WebcamsViewModel_Factory(getWebcamsUseCase, getWebcamsCategoriesUseCase, resources, router, analytics);
    }

    public static WebcamsViewModel newInstance(GetWebcamsUseCase getWebcamsUseCase, GetWebcamsCategoriesUseCase getWebcamsCategoriesUseCase, WebcamsScreenTracking webcamsScreenTracking, WebcamMapper webcamMapper, ErrorMapper errorMapper) {
        return new WebcamsViewModel(getWebcamsUseCase, getWebcamsCategoriesUseCase, webcamsScreenTracking, webcamMapper, errorMapper);
    }

    @Override // dagger.Factory
    public WebcamsViewModel get() {
        // The provider held in resources is cast to WebcamsScreenTracking, router to WebcamMapper
        // and analytics to ErrorMapper. Their positions must match newInstance. A provider of the
        // wrong type fails here with ClassCastException, not when the factory is built.
        return newInstance((GetWebcamsUseCase) getWebcamsUseCase.get(), (GetWebcamsCategoriesUseCase) getWebcamsCategoriesUseCase.get(), (WebcamsScreenTracking) resources.get(), (WebcamMapper) router.get(), (ErrorMapper) analytics.get());
    }
}
