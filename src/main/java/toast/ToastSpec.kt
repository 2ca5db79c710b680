/*
 * Describes one toast: a key of category and screen, which drives placement, suppression and
 * timers, plus its displayed title and message.
 */
package toast

import app.error.ScreenListener

@ConsistentCopyVisibility
data class ToastSpec internal constructor(
    val key: ToastKey,
    val title: String,
    val message: String
) {
    enum class ToastCategory {
        NoInternet,
        SoftTimeout,
        GenericError,
        HardTimeout,
        LowDataMode,
        UltraConstrainedNetwork
    }

    data class ToastKey(val category: ToastCategory, val requestKey: ScreenListener.Screen)
}
