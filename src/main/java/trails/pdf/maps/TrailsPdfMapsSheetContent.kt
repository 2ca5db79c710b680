/*
 * Lays out the trail maps sheet as one full-width column. The rows follow the list's order, and
 * each whole row hands its own item back to onMapClicked; an empty list leaves only the header.
 * Nothing is stored here, so closing the sheet and opening a map are left entirely to the two
 * callbacks.
 */
package trails.pdf.maps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme3.BottomSheetShape
import app.trails.TrailsScreenModel
import gov.fendabex.mobileapp.R
import maptoggle.MapToggleBottomSheetHeader

/**
 * The park's trail maps sheet, written from TrailsPdfMapsBottomSheetFragment: a header with a
 * close button and one row per map; a row opens that map's details.
 */
@Composable
fun TrailsPdfMapsSheetContent(
    items: List<TrailsScreenModel.TrailsPdfMapItem>,
    onCloseClicked: () -> Unit,
    onMapClicked: (TrailsScreenModel.TrailsPdfMapItem) -> Unit,
) {
    // The background comes before navigationBarsPadding, so the surface colour and sheet shape
    // still fill the area behind the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, BottomSheetShape)
            .navigationBarsPadding()
    ) {
        MapToggleBottomSheetHeader(title = stringResource(R.string.trails_pdf_maps_title), onClose = onCloseClicked)
        // In each row, clickable comes before padding, so the 16 by 12 dp padding is part of the
        // tap area and its ripple.
        items.forEach { item ->
            Text(
                item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMapClicked(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
