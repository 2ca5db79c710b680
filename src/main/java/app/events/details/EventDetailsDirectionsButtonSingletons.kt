/*
 * Holds the directions button's label-and-icon content and a preview that renders the button full
 * width with a no-op click.
 */
package app.events.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * Composable lambdas of the directions button: its label with icon, and a preview of the button.
 */
internal object EventDetailsDirectionsButtonSingletons {
    /**
     * Has a RowScope receiver so it runs inside the button's row: the label comes first, then a 24
     * dp icon set 12 dp after it, both in the primary color; with a null content description,
     * accessibility services read only the label.
     */
    val directionsButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.fr_btn_mapi),
            color = MaterialTheme.colorScheme.primary,
            style = AppTextStyles.labelLarge
        )
        Icon(
            painter = painterResource(R.drawable.calendar_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Passes an empty click handler, so tapping the button in the preview does nothing.
     */
    val directionsButtonPreview: @Composable () -> Unit = {
        EventDetailsDirectionsButton(modifier = Modifier.fillMaxWidth().padding(16.dp), onClick = {})
    }
}
