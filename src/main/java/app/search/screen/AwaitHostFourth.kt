package app.search.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class AwaitHostFourth(private val host: SheetState) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Only host.hide() runs; the given scope is ignored entirely.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.hide()
    }
}
