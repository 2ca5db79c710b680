package observe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/**
 * Collects [liveData] into Compose state for as long as the caller stays composed. The value is
 * null until the LiveData has emitted.
 */
@Composable
fun <T> collectState(liveData: LiveData<T>): State<T?> = liveData.observeAsState()
