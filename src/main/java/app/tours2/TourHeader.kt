/*
 * Draws the fixed-height header of a tour details screen and picks a map header or an image header
 * from the tour's type.
 */
package app.tours2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails

@Composable
fun TourDetailsHeader(
    modifier: Modifier = Modifier,
    header: TourDetails.Header,
    layerType: LayerType,
) {
    // The caller's modifier applies only to this box, which sets full width, 207dp height and the
    // surface colour behind either header.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(207.dp)
            .background(MaterialTheme.colors.surface),
    ) {
        when (header.type) {
            // Only geo tours pass the layer type on, since the map header needs it and the image
            // header takes none.
            TourDetails.TourType.GEO -> MapHeader(modifier = Modifier, header = header, layerType = layerType)

            TourDetails.TourType.NON_GEO ->
                ImageHeader(modifier = Modifier, header = header)
        }
    }
}
