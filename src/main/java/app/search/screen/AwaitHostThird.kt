package app.search.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class AwaitHostThird(private val host: SheetState) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates solely to host.hide() and leaves the scope untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.hide()
    }
}
