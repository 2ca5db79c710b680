/*
 * A Material IconButton that shows ic_close tinted in the theme's onSurface colour and passes taps
 * to onClick. Screen readers announce it with the shared cancel string.
 */
package app.visits.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import gov.fendabex.mobileapp.R

/**
 * The close (x) button of a visits suggestion card.
 */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.cancel),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
