package app.webcams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import design.image.NpsImage
import webcam.Webcam
import gov.fendabex.mobileapp.R

@Composable
fun CamItem(
    modifier: Modifier = Modifier,
    webcam: Webcam,
){

    // Background is drawn before clip, and clickable comes after it, so the ripple stays inside
    // the 12dp rounded corners.
    val modifier = modifier
        .fillMaxWidth()
        .background(
            color = if (isSystemInDarkTheme()) Color(0xFF292929) else compose.bridge.AppColors.cardBackground,
            shape = RoundedCornerShape(12.dp)
        )
        .clip(RoundedCornerShape(12.dp))
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = webcam.onClick
        )

    Column(
        modifier = modifier
    ){
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
        ) {
            NpsImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp),
                model = webcam.image,
                withTransition = true
            )

            // The null contentDescription keeps this decorative icon out of accessibility
            // announcements.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_webcam),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .size(32.dp),
                tint = Color.Unspecified
            )
        }

        // With no title, a 10dp spacer keeps the description off the image's bottom edge.
        webcam.title?.let {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                text = it,
                color = MaterialTheme.colorScheme.onBackground,
                style = compose.bridge.AppTextStyles.titleLarge
            )
        }
        ?: Spacer(modifier = Modifier.height(10.dp))

        webcam.description?.let {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
                text = it,
                color = MaterialTheme.colorScheme.onSurface,
                style = compose.bridge.AppTextStyles.bodyMedium
            )
        }

        // Any HTML is stripped from the park name, which is then capped at two ellipsized lines.
        webcam.parkName?.let {
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
                text = app.format.TextFormatter.stripHtml(it),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = compose.bridge.AppTextStyles.captionSmall
            )
        }
    }
}

@Composable
fun CamsList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    list: List<Webcam>,
    isLoadingMore: Boolean = false,
    onLoadMore: () -> Unit = {}
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(top = 16.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Lazy list keys must be unique, so duplicate webcam ids would throw. The "webcam-" prefix
        // keeps these keys apart from the loading row's key.
        items(
            count = list.size,
            key = { index -> "webcam-${list[index].id}"}
        ) { index ->
            CamItem(
                webcam = list[index]
            )
        }

        // The loading row exists only while isLoadingMore is true, so the caller controls whether
        // more pages are requested.
        if (isLoadingMore) {
            item(key = "webcam-loading-more") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(28.dp),
                        color = MaterialTheme.colorScheme.primary
                    )
                }

                // Showing the loading item requests the next page
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs once each time the row enters composition.
                    // Scrolling it away and back calls onLoadMore again.
                    onLoadMore()
                }
            }
        }
    }
}
