/*
 * Supplies the app's interface-typed dependencies. Most functions hand back the implementation
 * they receive, typed as its interface, so callers depend on the abstraction while the concrete
 * class is built elsewhere. Only the deep-link handler, the unit formatter and the measurement
 * system are constructed here.
 */
package app.di2

import app.alerts.AlertsCheckerImpl
import app.analytics.Analytics
import app.data.dao.EventsDao
import app.errors.AppErrorHandler
import app.html.TextHtmlProviderImpl
import app.offline.ParkSizeGetter
import app.orchestration.AppErrorOrchestrator
import app.placeinfo.PlaceInfoRepository
import app.text.TextHtmlProvider
import app.tracking.Tracking
import app.units.ImperialUnitFormatter
import app.format3.MeasurementSystem
import app.units.MetricUnitFormatter
import app.units.UnitFormatter
import gov.fendabex.mobileapp.feature.offline.ParkSizeGetterImpl
import gov.fendabex.mobileapp.park.data.AlertsChecker
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import gov.fendabex.mobileapp.utils.handler.DeepLinkRouter

class AppBindingsModule {
    fun provideAlertsChecker(alertsCheckerImpl: AlertsCheckerImpl): AlertsChecker = alertsCheckerImpl

    fun provideAppErrorHandler(appErrorOrchestrator: AppErrorOrchestrator): AppErrorHandler = appErrorOrchestrator

    fun provideDeepLinkHandler(
        deepLinkRouter: DeepLinkRouter,
        placeInfoRepository: PlaceInfoRepository,
        eventsDao: EventsDao
    ): DeepLinkHandler = DeepLinkHandler(deepLinkRouter, placeInfoRepository, eventsDao)

    /**
     * The formatter is picked from currentType() at the moment this runs: IMPERIAL yields
     * ImperialUnitFormatter and METRIC yields MetricUnitFormatter. The when has no else branch, so
     * any new Type value needs its own branch here before this compiles.
     */
    fun provideUnitFormatter(measurementSystem: MeasurementSystem): UnitFormatter =
        when (measurementSystem.currentType()) {
            MeasurementSystem.Type.IMPERIAL -> ImperialUnitFormatter()
            MeasurementSystem.Type.METRIC -> MetricUnitFormatter()
        }

    /**
     * Returns a new MeasurementSystem on each call; provideUnitFormatter reads its current type to
     * choose a formatter.
     */
    fun provideMeasurementSystem(): MeasurementSystem = MeasurementSystem()

    fun provideParkSizeGetter(parkSizeGetterImpl: ParkSizeGetterImpl): ParkSizeGetter = parkSizeGetterImpl

    fun provideTracker(tracking: Tracking): Analytics.Tracker = tracking

    fun provideTextHtmlProvider(textHtmlProviderImpl: TextHtmlProviderImpl): TextHtmlProvider = textHtmlProviderImpl
}
