/*
 * Draws one news entry as a clickable card with a 106 by 76 dp image on the left and a column of
 * optional title, park name and date lines beside it. Taps on the whole card go to the model's
 * onClick. Each text line appears only when its field is non-null, so an entry with all three null
 * shows just the image.
 */
package app.learn.news

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import design.image.NpsImage
import app.news.NewsState.NewsModel
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

@Composable
fun NewsItem(newsModel: NewsModel, modifier: Modifier = Modifier) {
    // Elevation is zero, so the card sits flat, and its 12 dp corners are rounder than the 7 dp
    // corners of the image inside.
    Card(
        onClick = newsModel.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (isSystemInDarkTheme()) {
                        // isSystemInDarkTheme reads the device setting rather than the app's
                        // MaterialTheme, so the background follows the system mode.
                        AppColors.color20
                    } else {
                        AppColors.color37
                    },
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
    ) {
        // The padding is uneven: 12 dp above and below, 10 dp before the image and 16 dp after the
        // text column.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 12.dp)
                    .padding(start = 10.dp)
                    .padding(end = 16.dp),
        ) {
            // The clip and the border share the same 7 dp shape, so the faint black border at 8%
            // alpha follows the rounded corners.
            NpsImage(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .border(
                            width = 1.dp,
                            color = Color(0xFF000000).copy(alpha = 0.08f),
                            shape = RoundedCornerShape(7.dp),
                        ).height(76.dp)
                        .width(106.dp),
                model = newsModel.image,
                withTransition = true,
            )
            // fillMaxWidth here takes only the row width left over after the image and the 16 dp
            // gap.
            Column(
                modifier =
                    Modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth(1f),
            ) {
                if (newsModel.title != null) {
                    Text(
                        text = newsModel.title!!,
                        style = AppTextStyles.getTitleMedium(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (newsModel.parkName != null) {
                    // The park name may wrap to three lines, unlike the single-line title and
                    // date, and longer text ends in an ellipsis.
                    Text(
                        text = newsModel.parkName!!,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 4.dp),
                        style = AppTextStyles.getBodyLarge(),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }

                if (newsModel.date != null) {
                    // The date sits 16 dp below the line above it, a wider gap than the 4 dp above
                    // the park name.
                    Text(
                        newsModel.date!!,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTextStyles.getTitleMedium(),
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        }
    }
}
