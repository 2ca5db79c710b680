package app.search.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class AwaitHostSecond(private val host: SheetState) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Just awaits host.hide(); the passed scope is not used here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.hide()
    }
}
