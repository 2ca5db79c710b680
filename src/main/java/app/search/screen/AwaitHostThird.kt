package app.search.screen

import Ar.CoroutineScope
import androidx.compose.material3.SheetState as h5_2

internal class AwaitHostThird(private val host: h5_2) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates solely to host.p() and leaves the scope untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.p()
    }
}
