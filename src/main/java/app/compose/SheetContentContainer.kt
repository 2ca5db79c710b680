package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds a bottom sheet's content, kept above the navigation bar.
 */
@Composable
fun SheetContentContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
        content()
    }
}
