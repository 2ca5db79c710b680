package app.search.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class AwaitHostTenth(private val host: SheetState) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Calls host.hide() and nothing else; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.hide()
    }
}
