package app.search.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class AwaitHostFirst(private val host: SheetState) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Only calls host.hide(); the scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.hide()
    }
}
