package logging

import timber.log.Timber

/**
 * Tagged logging of the brochure overlay (written from its callers, ZenveVioController and
 * FullViewRenderer), over Timber.
 */
object LogManager {
    class Logger(private val tag: String) {
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun warn(message: String) = Timber.tag(tag).w(message)
        fun error(t: Throwable, message: String) = Timber.tag(tag).e(t, message)
    }
}

/**
 * The logger of one tag: Logger.tag("[Name]").
 */
object Logger {
    fun tag(tag: String): LogManager.Logger = LogManager.Logger(tag)
}
