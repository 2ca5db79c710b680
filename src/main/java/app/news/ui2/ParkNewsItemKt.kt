/*
 * Draws one news entry as a flat tappable card, with a fixed-size rounded image on the left and a
 * column of park name, title and date on the right. Each text line is left out when its field is
 * null. Tapping the card calls newsModel.onClick, and the background follows the system dark
 * theme.
 */
package app.news.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.park.news.ParkNewsState.NewsModel
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import design.image.NpsImage

@Composable
fun ParkNewsItem(newsModel: NewsModel, modifier: Modifier = Modifier) {

    // Zero elevation keeps the card flat, so only the container colour sets it apart from the
    // screen.
    Card(
        onClick = newsModel.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(size = 12.dp),
        colors = CardDefaults.cardColors(containerColor = if (isSystemInDarkTheme()) AppColors.color20 else AppColors.color37),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {

        // The chained paddings add up to 12 dp top and bottom, 10 dp at the start and 16 dp at the
        // end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(start = 10.dp)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {


            // Clipped and bordered with the same 7 dp corner, giving a 1 dp outline of black at 8
            // percent alpha. The 76 by 106 dp size keeps rows the same height whatever the image.
            NpsImage(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(size = 7.dp))
                    .border(1.dp, Color(0xFF000000).copy(alpha = 0.08f), RoundedCornerShape(7.dp))
                    .width(76.dp)
                    .height(106.dp),
                model = newsModel.image,
                true,
                )

            Spacer(modifier = Modifier.width(width = 16.dp))
            // Fills the width left in the row after the image and spacer, so long text wraps or
            // ellipsizes instead of overflowing.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Park name is held to one line and cut with an ellipsis.
                newsModel.parkName?.let {
                    Text(
                        text = it,
                        style = AppTextStyles.captionLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Title gets up to three lines and a 4 dp gap above it.
                newsModel.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 4.dp),
                        style = AppTextStyles.titleMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                // Date sits 16 dp below the text above it and is held to one line.
                newsModel.date?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 16.dp),
                        style = AppTextStyles.captionLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
