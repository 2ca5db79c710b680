package app.visits.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.visits.components.CloseButton

/**
 * Top of the add/edit visit sheet: the close (x) button at the end.
 */
@Composable
fun VisitModalHeader(modifier: Modifier = Modifier, onClose: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth()) {
        CloseButton(modifier = Modifier.align(Alignment.CenterEnd), onClick = onClose)
    }
}
