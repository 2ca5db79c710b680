/*
 * Provides two reusable composable lambdas for a feedback dialog: a label and a form. The form
 * keeps its own remembered state for the yes/no choice, the typed text and the send status. It
 * wraps that state into a FeedbackState for renderFeedbackDialogContent and routes every callback
 * back into the state through small helper functions. Sending only simulates a request by changing
 * the status on a timer.
 */
package feedback2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.R
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FeedbackDialogSingletons {

    /**
     * The lambda is defined once in an object, so every caller receives the same lambda instance.
     */
    val labelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.feedback_label),
            color = AppColors.labelText,
            style = AppTextStyles.bodyMedium,
        )
    }

    val formLambda: @Composable () -> Unit = {
        renderFeedbackForm()
    }

    @Composable
    private fun renderFeedbackForm() {
        // Stays null until a button is tapped, so neither button starts out selected; true means
        // positive and false means negative.
        val selection = remember { mutableStateOf<Boolean?>(null) }
        val text = remember { mutableStateOf("") }
        // Null means nothing has been sent yet; submitFeedback moves it to Loading and then to
        // Success.
        val status = remember { mutableStateOf<Result<String>?>(null) }
        // The scope is tied to this composable, so a pending submit coroutine is cancelled if the
        // form leaves composition.
        val scope = rememberCoroutineScope()

        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Each recomposition builds a fresh FeedbackState from the current state values, so
            // the selected flags, text and status reflect the latest writes.
            renderFeedbackDialogContent(
                modifier = Modifier.padding(top = 36.dp),
                title = stringResource(R.string.feedback_title),
                state = FeedbackState(
                    positiveBtn = FeedbackState.Button(
                        onClick = { selectPositive(selection) },
                        selected = selection.value == true,
                    ),
                    negativeBtn = FeedbackState.Button(
                        onClick = { selectNegative(selection) },
                        selected = selection.value == false,
                    ),
                    text = readText(text),
                    onTextChanged = {
                        onTextEdited(text, it)
                    },
                    onFeedbackSend = {
                        submitFeedback(scope, status)
                    },
                    status = readStatus(status),
                ),
            )
        }
    }

    private fun selectPositive(select: MutableState<Boolean?>) {
        select.value = true
    }

    private fun selectNegative(select: MutableState<Boolean?>) {
        select.value = false
    }

    private fun readText(text: MutableState<String>): String {
        return text.value
    }

    private fun onTextEdited(text: MutableState<String>, newText: String) {
        updateText(text, newText)
    }

    private fun updateText(text: MutableState<String>, newText: String) {
        text.value = newText
    }

    private fun readStatus(status: MutableState<Result<String>?>): Result<String>? {
        return status.value
    }

    // Shows the loading status for two seconds, then the success message.
    private fun submitFeedback(scope: CoroutineScope, status: MutableState<Result<String>?>) {
        // Each tap launches its own coroutine, so a second send during the delay runs a second
        // Loading-then-Success sequence, and both end by writing Success.
        scope.launch {
            setStatus(status, Result.Loading())
            delay(2000L)
            setStatus(
                status,
                Result.Success("Thank you. Your feedback has been received.")
            )
        }
    }

    private fun setStatus(status: MutableState<Result<String>?>, newStatus: Result<String>?) {
        writeStatus(status, newStatus)
    }

    private fun writeStatus(status: MutableState<Result<String>?>, newStatus: Result<String>?) {
        status.value = newStatus
    }
}
