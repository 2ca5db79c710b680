/*
 * Holds the composable lambdas that RecentParks passes to StateContainer, plus a preview that
 * feeds it sample data. Each lambda is created once, when the object initializes, so the same
 * instance is reused on every recomposition.
 */
package app.recents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home3.RecentlyViewed
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import app.home2.ResourceIds
import app.resources2.Result

internal object RecentParksSingletons {
    val previewLambda: @Composable () -> Unit = {
        val fake = List(5) {
            RecentlyViewed(
                parkCode = "park$it",
                title = "Park $it",
                image = ImageUiModel(
                    parkCode = null,
                    imageUrl = "",
                    description = "",
                    imageType = LowLevel,
                    backgroundColor = ColorSource.ResourceColor(ResourceIds.resourceId),
                    withTransition = true,
                ),
                onClick = {},
            )
        }
        RecentParks(state = Result.Success(fake))
    }

    /**
     * Fills the width and adds a 14dp gap below the heading.
     */
    val parksListLambda: @Composable (List<RecentlyViewed>) -> Unit = { parks ->
        RecentsParksList(
            parks = parks,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
        )
    }

    val parkItemLambda: @Composable () -> Unit = { }
}
