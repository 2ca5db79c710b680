/*
 * Fills the screen with the theme background, insets its content away from the system bars and
 * clips children to that inset area.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

@Composable
fun BottomSheetScaffoldSafeArea(
    content: @Composable BoxScope.() -> Unit,
) {
    // The background is applied before systemBarsPadding so the color also fills behind the bars,
    // while clipToBounds comes last so it clips to the padded box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background,
            )
            .systemBarsPadding()
            .clipToBounds(),
        content = content,
    )
}
