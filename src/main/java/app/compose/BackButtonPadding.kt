package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Places a screen's floating back button below the status bar, at the screen's start. */
fun Modifier.backButtonPadding(): Modifier = this.statusBarsPadding().padding(16.dp)
