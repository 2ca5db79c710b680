/*
 * Draws a park header: a cover image filling the box, a darkening gradient over it, and a
 * bottom-aligned text block naming the park and, once both counts have loaded, a visits-and-photos
 * summary. Everything shown comes from the ParkHeader state passed in.
 */
package app.visits.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.resources2.Result

import design.image.VisitsImage

import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

import visit.details.VisitDetails

@Composable
fun VisitDetailsHeader(
    modifier: Modifier = Modifier,
    state: VisitDetails.ParkHeader
) {
    // A null cover or null image becomes an empty uri, while the park name is still passed as the
    // image description.
    val cover = state.cover
    
    // Box draws its children in order, so the gradient (30% black at top and bottom, clear in the
    // middle) lies over the image and the text lies over both.
    Box(
        modifier = modifier
    ) {
        
        //Header Image
        VisitsImage(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            uri = cover?.image?.toString().orEmpty(),
            description = state.parkName
        )
        
        //Gradient
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.3f),
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.3f)
                        )
                    )
                )
        )
        
        // Pinned to BottomStart, so the text sits over the lower, darkened edge of the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppSpacing.defaultSpacing)
                .align(Alignment.BottomStart)
        ) {
            Text(
                text = "Your visits to",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.color09,
                style = AppTextStyles.labelLarge
            )
            
            Text(
                text = state.parkName,
                color = AppColors.color09,
                style = AppTextStyles.headlineLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            )
            
            val visits = state.visitsSize
            val media = state.mediaSize
            
            // Both results must be Success, which smart-casts them so data can be read; visits
            // Success(1) and media Success(12) give "1 visit • 12 photos", while loading or
            // failure in either gives "".
            val subtitle = if (
                (visits is Result.Success) &&
                (media is Result.Success)
            ) {
                "${visits.data} visit • ${media.data} photos"
            } else {
                ""
            }
            
            // This Text is kept even for an empty subtitle, so its 12.dp top padding still
            // applies.
            Text(
                text = subtitle,
                color = AppColors.color09,
                style = AppTextStyles.labelLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )
        }
    }
}
