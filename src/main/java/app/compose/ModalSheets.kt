package app.compose

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import gov.fendabex.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The location snackbar of the listing screens (material3 host): the message and action of
 * UiHelper.showShortSnackbar; the callback runs when the action is tapped.
 */
object ModalSheets {
    fun showActionSnackbar(
        hostState: SnackbarHostState,
        context: Context,
        scope: CoroutineScope,
        callback: () -> Unit
    ) {
        val message = context.getString(R.string.ui_helper_message)
        val actionLabel = context.getString(R.string.ui_helper_action_label)
        scope.launch {
            val result = hostState.showSnackbar(message, actionLabel, false, SnackbarDuration.Short)
            if (result == SnackbarResult.ActionPerformed) callback()
        }
    }
}
