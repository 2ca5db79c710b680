package app.ui.saved2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.EventsListPlaceholder
import compose.bridge.AppSpacing

/** The saved events section while its events load: two placeholder event rows. */
@Composable
fun EventsLoading() {
    EventsListPlaceholder(modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing), count = 2)
}
