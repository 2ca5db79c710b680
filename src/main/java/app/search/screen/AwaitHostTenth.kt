package app.search.screen

import Ar.CoroutineScope
import androidx.compose.material3.SheetState as h5_2

internal class AwaitHostTenth(private val host: h5_2) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Calls host.p() and nothing else; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.p()
    }
}
