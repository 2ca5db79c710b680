/*
 * Draws one featured-service entry as a flat rounded card: ServiceItem chooses the container color
 * from the system dark-theme setting and passes the model to ServiceItemContent, which places a
 * fixed-size image beside a column holding the title and description.
 */
package featured.compose.service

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
import app.featured.FeaturedScreen
import design.image.NpsImage as RemoteImage
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

@Composable
fun ServiceItem(
    serviceModel: FeaturedScreen.FeaturedModel,
    modifier: Modifier = Modifier,
) {
    // Zero elevation means no shadow, so the card stands apart only through its container color
    // and 12 dp corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSystemInDarkTheme()) {
                AppColors.color35
            } else {
                Color(0xFFF9F8EE)
            }
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )
    ){
        ServiceItemContent(serviceModel)
    }
}

@Composable
private fun ServiceItemContent(
    serviceModel: FeaturedScreen.FeaturedModel
){
    // Shared by clip and border so the image corners and its outline match.
    val shape = RoundedCornerShape(7.dp)

    // The chained paddings add up to 12 dp above and below and 16 dp on each side.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(start = 16.dp)
            .padding(end = 16.dp),
    ) {
        // clip comes first, so the image is cut to the 7 dp corners, and the 8% black border
        // follows that same rounded edge at 76 by 106 dp.
        RemoteImage(
            modifier = Modifier
                .clip(shape)
                .border(
                    1.dp,
                    Color.Black.copy(alpha = 0.08f),
                    shape
                )
                .width(76.dp)
                .height(106.dp),
            model = serviceModel.image,
            withTransition = true,
        )

        // fillMaxWidth here takes only the width left after the image and the 16 dp gap.
        Column(
            Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = serviceModel.title,
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.titleMedium
            )

            Text(
                text = serviceModel.description,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                style = AppTextStyles.labelSmallVariant
            )
        }
    }

}
