/*
 * Holds composable lambdas that are created once and reused. One draws a full-width 96 dp colored
 * spacer as a lazy list item. The other renders the global home screen with a default state and an
 * empty close handler.
 */
package global.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home3.HomeState
import compose.bridge.AppColors

object GlobalHomeScreenSingletons {
    /**
     * Only valid inside a lazy list item, because fillParentMaxWidth is available only from
     * LazyItemScope.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(
            modifier = Modifier
                .fillParentMaxWidth()
                .background(AppColors.color04)
                .height(96.dp),
        )
    }
    private val previewLambda: @Composable () -> Unit = @Composable {
        GlobalHomeScreen(state = HomeState(), onAnnouncementsCloseClick = { })
    }
}
