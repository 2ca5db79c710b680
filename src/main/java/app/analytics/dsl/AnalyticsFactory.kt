/*
 * Builds an AnalyticsService by running the caller's configuration block on a new ServiceBuilder
 * and then calling build.
 */
package app.analytics.dsl

abstract class AnalyticsFactory {

    companion object {
        fun create(initializer: AnalyticsService.ServiceBuilder.() -> Unit): AnalyticsService {
            return AnalyticsService.ServiceBuilder().apply(initializer).build()
        }
    }
}
