/*
 * Draws a loading skeleton: a rounded, full-width shimmering bar 48 dp tall, followed by six
 * shimmering rows of random width. The outer column pads by the app's default spacing and puts 16
 * dp between its two children. It takes no parameters or state, so it looks the same everywhere
 * apart from the row widths.
 */
package app.renroren.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import com.valentinilk.shimmer.shimmer
import kotlin.random.Random

/**
 * As a BoxScope extension, it can only be called from inside a Box content lambda.
 */
@Composable
fun BoxScope.RenroRenPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppSpacing.defaultSpacing),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // shimmer comes before background in the chain, so the shimmer effect covers the drawn
        // rounded background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .shimmer()
                .background(AppColors.color08, shape = RoundedCornerShape(36.dp))
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row is 66 dp tall with 8 dp padding above and below, which leaves 50 dp in
            // which the 34 dp bar is centered.
            repeat(6) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(66.dp)
                        .padding(vertical = (8f).dp)
                ) {
                    // Random.nextInt(200, 315) gives widths from 200 to 314 dp. The value is not
                    // remembered, so every recomposition picks new widths.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = (8f).dp)
                            // Random width so the placeholder rows differ
                            .size(
                                width = Random.nextInt(200, 315).dp,
                                height = 34.dp
                            )
                            .shimmer()
                            .background(
                                color = AppColors.color08,
                                shape = RoundedCornerShape(4.dp)
                            )
                    )
                }
            }
        }
    }
}
