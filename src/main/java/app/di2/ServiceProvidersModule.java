package app.di2;

import app.error.ScreenListener;
import app.format3.DistanceFormatter;
import app.format3.ImperialDistanceFormatter;
import app.format3.MeasurementSystemResolver;
import app.format3.MetricDistanceFormatter;
import app.html.TextHtmlRenderer;
import app.permission.PermissionFlow;
import app.park.search.ParkSearchSource;
import app.ui.component.TextHtmlProviderImpl;
import dagger.Module;
import dagger.Provides;
import gov.fendabex.mobileapp.feature.offline.ParkOfflineCountsRepository;
import location.LocationSource;
import search.timeout.SearchTimeoutManager;

/**
 * Binds service interfaces to their implementations; its generated factories are
 * OfflineDownloadFactory, SearchFactory, LocationFactory, ImageLoaderFactory, ProviderDataFactory and
 * ReaderServiceFactory
 * (the method bodies follow app/di2/AppBindingsModule.kt, the same module under its older names).
 */
@Module
public class ServiceProvidersModule {

    @Provides
    public ParkSearchSource provideParkSizeGetter(ParkOfflineCountsRepository offlineCountsRepository) {
        return offlineCountsRepository;
    }

    @Provides
    public TextHtmlRenderer provideTextHtmlProvider(TextHtmlProviderImpl textHtmlProvider) {
        return textHtmlProvider;
    }

    @Provides
    public PermissionFlow.ResultTracker provideTrackingCallback(LocationSource locationSource) {
        return locationSource;
    }

    /**
     * The measurement system is read only when this runs, so a formatter provided earlier keeps its
     * units after the system changes.
     */
    @Provides
    public DistanceFormatter provideUnitConverter(MeasurementSystemResolver measurementSystem) {
        return measurementSystem.isMetric() ? new MetricDistanceFormatter() : new ImperialDistanceFormatter();
    }

    /** Every call returns a new MeasurementSystemResolver. */
    @Provides
    public MeasurementSystemResolver provideMeasurementSystem() {
        return new MeasurementSystemResolver();
    }

    @Provides
    public ScreenListener provideAppErrorHandler(SearchTimeoutManager appErrorOrchestrator) {
        return appErrorOrchestrator;
    }
}
