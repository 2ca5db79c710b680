/*
 * Pairs the screen an error belongs to with the kind of failure that occurred.
 */
package app.error2

import app.error.ScreenListener

data class AppErrorEvent(
    val requestKey: ScreenListener.Screen,
    val type: ErrorType
) {
    enum class ErrorType {
        SoftTimeout,
        HardTimeout,
        NoInternetConnection,
        Generic,
        LowDataModeEnabled,
        UltraConstrainedNetworkDetected
    }
}
