package app.compose

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import gov.fendabex.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The location prompt of the Compose screens: a snackbar asking to turn location on, whose action
 * runs [show]'s onAction (a permission request or the system location settings).
 */
object LocationSnackbar {

    fun show(
        hostState: SnackbarHostState,
        context: Context,
        scope: CoroutineScope,
        onAction: () -> Unit,
    ) {
        scope.launch {
            val result = hostState.showSnackbar(
                message = context.getString(R.string.snackbar_turn_on_location),
                actionLabel = context.getString(R.string.settings),
                duration = SnackbarDuration.Long,
            )
            if (result == SnackbarResult.ActionPerformed) onAction()
        }
    }
}
