/*
 * Routes analytics events to an event logger, first notifying an optional feature-engagement
 * observer for some event kinds. The tracker's own logger has no screen context. createScope
 * instead builds a ScopedAnalytics whose logger is bound to a ScreenContext and which implements
 * the same injection interface. Both share one AnalyticsBundleMapper, and audio events logged
 * through the tracker carry its current park. Scopes copy the observer when they are created, so
 * setObserver must come first for a scope to report to it.
 */
package analytics2

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEventLogger
import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.NamedEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.PermissionsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ScreenInteractEvent
import analytics.events.SearchGlobalEvent
import analytics.events.SearchInParkEvent
import analytics.events.ShareEvent
import app.tracking.listeners.CompositeFeatureEngageObserver

class AnalyticsTracker(
    private val logBundleProvider: AnalyticsBundleMapper
) {
    /**
     * This logger is built with a null context, in contrast to the ScreenContext each scope passes
     * in.
     */
    private val logger: ScreenInjector = AnalyticsEventLogger(logBundleProvider, null)
    /**
     * The observer stays null until setObserver is called. Every observer call is null-safe, so
     * events are still logged without one.
     */
    private var observer: CompositeFeatureEngageObserver? = null

    /**
     * Migration and permission events go straight to the logger and never reach the observer.
     */
    fun logMigrationEvent(event: NamedEvent) = logger.injectViewModel(event)
    fun logInitialDataLoadingEvent(event: OfflineDownloadEvent) {
        observer?.onSessionEvent(event)
        logger.injectCallbacks(event)
    }

    fun logPermissionsEvent(event: PermissionsEvent) = logger.injectState(event)
    fun logVisitInitializeEvent(event: ScreenInteractEvent) {
        observer?.onProgressEvent(event)
        logger.injectRouter(event)
    }

    fun logAudioEvent(audioEvent: AudioEvent) {
        observer?.onPlaybackEvent(audioEvent)
        // The copy stamps the mapper's park onto the event. That park is null until
        // observeLocation has emitted, "-" outside any park, or a park code.
        logger.injectPresenter(audioEvent.copy(currentPark = logBundleProvider.currentPark))
    }

    fun setObserver(featureEngageObserver: CompositeFeatureEngageObserver) {
        observer = featureEngageObserver
    }

    /**
     * Each call makes a new scope holding the observer as it is now, so a later setObserver does
     * not reach that scope.
     */
    fun createScope(context: ScreenContext): ScreenInjector =
        ScopedAnalytics(logBundleProvider, context, observer)

    /**
     * Playback, session, progress, UI and search events notify the observer first, and the rest
     * pass straight to the logger. Unlike logAudioEvent, this class passes audio events on without
     * copying the current park in.
     */
    class ScopedAnalytics(
        private val logBundleProvider: AnalyticsBundleMapper,
        private val context: ScreenContext,
        private val observer: CompositeFeatureEngageObserver?
    ) : ScreenInjector {
        private val logger = AnalyticsEventLogger(logBundleProvider, context)

        // The context change is reported to the observer before the logger handles it.
        override fun injectAll() {
            observer?.onContextChanged(context)
            logger.injectAll()
        }

        override fun injectInitializer(event: AnalyticsEvent) = logger.injectInitializer(event)
        override fun injectPresenter(audioEvent: AudioEvent) {
            observer?.onPlaybackEvent(audioEvent)
            logger.injectPresenter(audioEvent)
        }

        override fun injectState(event: PermissionsEvent) = logger.injectState(event)
        override fun injectCallbacks(event: OfflineDownloadEvent) {
            observer?.onSessionEvent(event)
            logger.injectCallbacks(event)
        }

        override fun injectViewModel(event: NamedEvent) = logger.injectViewModel(event)
        override fun injectFactory(interactEvent: InteractEvent) {
            observer?.onUiEvent(interactEvent)
            logger.injectFactory(interactEvent)
        }

        override fun injectRouter(event: ScreenInteractEvent) {
            observer?.onProgressEvent(event)
            logger.injectRouter(event)
        }

        // Both search kinds reach the observer as lifecycle events.
        override fun injectAdapter(event: SearchInParkEvent) {
            observer?.onLifecycleEvent(event)
            logger.injectAdapter(event)
        }

        override fun injectNavigation(event: SearchGlobalEvent) {
            observer?.onLifecycleEvent(event)
            logger.injectNavigation(event)
        }

        override fun injectListFactory(event: ShareEvent) = logger.injectListFactory(event)
    }
}
