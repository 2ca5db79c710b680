package app.di2;

import app.html.TextHtmlRenderer;
import app.permission.PermissionFlow;
import app.park.search.ParkSearchSource;
import app.ui.component.TextHtmlProviderImpl;
import dagger.Module;
import dagger.Provides;
import gov.fendabex.mobileapp.feature.offline.ParkOfflineCountsRepository;
import location.LocationSource;

/**
 * Binds service interfaces to their implementations; its generated factories are
 * OfflineDownloadFactory, SearchFactory and LocationFactory.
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
}
