/*
 * Hands out a new AnalyticsBundleMapper on every get() call, through one shared factory instance
 * that is created only when getInstance() first loads the holder class.
 */
package analytics2;

import dagger.internal.Factory;

public final class DefaultFactory
        implements Factory<AnalyticsBundleMapper> {

    private abstract static class InstanceHolder {
        static final DefaultFactory INSTANCE = new DefaultFactory();
    }

    public static DefaultFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public AnalyticsBundleMapper get() {
        return provideAnalyticsMapper();
    }

    public static AnalyticsBundleMapper provideAnalyticsMapper() {
        return new AnalyticsBundleMapper();
    }
}
