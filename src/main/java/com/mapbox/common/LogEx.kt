/*
 * Gates each log call on the configured level, so the message lambda runs only when the message
 * will be written. Every logX method asks logLevelAccepts first, then passes the text and category
 * to the matching Log call; throttled overloads also need the LogThrottler to agree.
 */
package com.mapbox.common

object LogEx {
    fun logE(category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.ERROR, category)) {
            Log.error(lazyMsg(), category)
        }
    }

    fun logW(category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.WARNING, category)) {
            Log.warning(lazyMsg(), category)
        }
    }

    fun logI(category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.INFO, category)) {
            Log.info(lazyMsg(), category)
        }
    }

    fun logD(category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.DEBUG, category)) {
            Log.debug(lazyMsg(), category)
        }
    }

    /**
     * The level check runs before throttler.onLog() and && short-circuits, so a message filtered
     * out by level never reaches the throttler.
     */
    fun logE(throttler: LogThrottler, category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.ERROR, category) && throttler.onLog()) {
            Log.error(lazyMsg(), category)
        }
    }

    fun logW(throttler: LogThrottler, category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.WARNING, category) && throttler.onLog()) {
            Log.warning(lazyMsg(), category)
        }
    }

    fun logI(throttler: LogThrottler, category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.INFO, category) && throttler.onLog()) {
            Log.info(lazyMsg(), category)
        }
    }

    fun logD(throttler: LogThrottler, category: String? = null, lazyMsg: () -> String) {
        if (logLevelAccepts(LoggingLevel.DEBUG, category) && throttler.onLog()) {
            Log.debug(lazyMsg(), category)
        }
    }

    fun logLevelAccepts(
        level: LoggingLevel,
        category: String?,
    ): Boolean {
        // A category's own level takes precedence; with no category, or none set for it, the
        // global level applies.
        val categoryLevel = category?.let { LogConfiguration.getLoggingLevel(it) }
        val selectedLogLevel = categoryLevel ?: LogConfiguration.getLoggingLevel()
        // A null level rejects every message; otherwise the message passes when its level is not
        // below the selected level by compareTo.
        return selectedLogLevel != null && selectedLogLevel <= level
    }
}
