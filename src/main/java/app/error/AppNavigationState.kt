/*
 * Holds app-wide UI state as flows: a loading flag, one-shot requests to go home or to a
 * destination, and an optional global message. The state flows keep and replay their latest value
 * to new collectors. The request flows have no replay and a one-slot buffer, so only collectors
 * subscribed at emission time see a request.
 */
package app.error

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

object AppNavigationState {
    /**
     * Starts true, so observers treat the app as loading until setLoading(false) is called.
     */
    private val loadingState = MutableStateFlow(true)
    val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    private val homeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val homeRequestsFlow: SharedFlow<Unit> = homeRequests.asSharedFlow()
    private val destinationRequests = MutableSharedFlow<Destination>(extraBufferCapacity = 1)
    val destinationRequestsFlow: SharedFlow<Destination> = destinationRequests.asSharedFlow()
    /**
     * Null means no global message is currently shown; setMessage(null) clears it.
     */
    private val messageState = MutableStateFlow<GlobalMessage?>(null)
    val messageStateFlow: StateFlow<GlobalMessage?> = messageState.asStateFlow()

    data class GlobalMessage(
        val title: String,
        val message: String,
        val isOpenLinkButtonExpected: Boolean,
        val onPositiveClick: () -> Unit,
        val onNegativeClick: () -> Unit,
    )

    enum class Destination {
        Home,
        Learn,
        Saved,
        Settings,
    }

    fun requestDestination(destination: Destination) {
        // The tryEmit result is ignored. With no collector the request is simply lost; if a slow
        // collector has left the one extra slot full, tryEmit returns false and the request is
        // dropped.
        destinationRequests.tryEmit(destination)
    }

    fun requestHome() {
        homeRequests.tryEmit(Unit)
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun setMessage(message: GlobalMessage?) {
        messageState.value = message
    }
}
