/*
 * Stores composable lambdas as values in a singleton so the park news screen passes the same
 * instances to its top bar, back button and lazy list each time it recomposes. One draws the
 * localized news title, one draws the back arrow, and one draws a loading placeholder row followed
 * by an 8 dp gap.
 */
package ui.news.park

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.learn.news.NewsItemPlaceholder
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * Composable lambdas shared by [ParkNewsScreenContent].
 */
object ParkNewsComposables {

    val titleLambda = @Composable {
        Text(
            text = stringResource(R.string.news),
            style = AppTextStyles.headlineSmall,
            color = AppColors.color09
        )

    }

    val backIconLambda = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Has the receiver and parameter shape that LazyListScope.items expects for itemContent, so it
     * can be passed straight in for the ten loading rows.
     */
    val spacerLambda: @Composable LazyItemScope.(index: Int) -> Unit = { index: Int ->
        itemSpacer(index)
    }

}

/**
 * The 8 dp spacer after the placeholder matches the gap that itemParkNews puts after each real
 * news item, so the placeholders take the same spacing.
 */
@Composable
private fun LazyItemScope.itemSpacer(index: Int) {
    NewsItemPlaceholder()
    Spacer(modifier = Modifier.height(8.dp))
}
