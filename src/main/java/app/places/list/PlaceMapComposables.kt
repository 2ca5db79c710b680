/*
 * Holds two composable lambdas. The first is the content row for the directions button: a label
 * followed by a walking icon placed 12dp from it. The second is a column that stacks the place map
 * above the directions button. The icon's content description is null, so the label is the only
 * text describing the button.
 */
package app.places.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import compose.bridge.AppTextStyles

/**
 * Content of the directions outlined button in PlaceMap
 */
val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.appbar_directions),
        color = MaterialTheme.colorScheme.onSurface,
        style = AppTextStyles.bodyLargeVariant,
    )

    Icon(
        painterResource(R.drawable.ic_directions_walk),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface,
        modifier = Modifier
            .padding(start = 12.dp)
            .size(24.dp),
    )
}

/**
 * The map and the directions button
 */
val placeMapLambda: @Composable () -> Unit = {
    Column {
        // Called with no layers and with the default layer type selected.
        PlaceMap(
            layers = null,
            defaultLayer = LayerType.DEFAULT,
        )

        // The trailing lambda is empty, so this call adds no click behaviour of its own.
        DirectionsButtonPublic {
        }
    }
}
