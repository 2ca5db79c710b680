/*
 * Supplies an ExportFilesUseCase that the shared VisitsModule.INSTANCE builds from a
 * VisitsCsvExporter and a Context. get() reads both from providers on every call and passes them
 * to provideLocation, which rejects a null result.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.export.VisitsCsvExporter;

import app.usecase.ExportFilesUseCase;

public final class LocationProvider implements Factory {

    /**
     * locationSourceProvider must yield a VisitsCsvExporter and contextProvider a Context,
     * matching the casts in get().
     */
    private final Provider locationSourceProvider;
    private final Provider contextProvider;

    public LocationProvider(Provider locationSourceProvider, Provider contextProvider) {
        this.locationSourceProvider = locationSourceProvider;
        this.contextProvider = contextProvider;
    }

    public static LocationProvider create(Provider locationSourceProvider, Provider contextProvider) {
        return new LocationProvider(locationSourceProvider, contextProvider);
    }

    public static ExportFilesUseCase provideLocation(VisitsCsvExporter visitsCsvExporter, Context context) {
        // No module field is stored; the static instance is used on every call, so create needs
        // only the two providers.
        VisitsModule module = VisitsModule.INSTANCE;
        return (ExportFilesUseCase) Preconditions.checkNotNullFromProvides(module.provideExportFiles(visitsCsvExporter, context));
    }

    @Override
    public ExportFilesUseCase get() {
        return provideLocation((VisitsCsvExporter) locationSourceProvider.get(), (Context) contextProvider.get());
    }
}
