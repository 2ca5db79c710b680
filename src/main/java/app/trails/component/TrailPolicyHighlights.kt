/*
 * Shows up to two policy rows for a trail: one when pets are allowed and one when no reservation
 * is needed. trailPolicyHighlights decides which rows apply and emits nothing if neither does.
 * trailPolicyRow places an icon composable beside body text, and the two icon functions supply
 * fixed 20dp drawables.
 */
package app.trails.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun trailPolicyHighlights(
    petsAllowed: Boolean?,
    reservationRequired: Boolean?,
    modifier: Modifier = Modifier
) {
    // Only the favourable value of each nullable flag shows a row: petsAllowed must be true and
    // reservationRequired must be false, so null hides the row. For example, petsAllowed = null
    // with reservationRequired = false yields just the reservation row.
    val showPets = petsAllowed == true
    val showReservation = reservationRequired == false
    // Returning before the Column means the section adds no 16dp top padding when there is nothing
    // to show.
    if (!showPets && !showReservation) return

    // Rows are stacked 12dp apart and aligned to the start, after horizontal AppSpacing and 16dp
    // of top padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (showPets) {
            trailPolicyRow(
                icon = { petsPolicyIcon() },
                text = stringResource(R.string.trail_policy_pets_allowed),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        if (showReservation) {
            trailPolicyRow(
                icon = { reservationPolicyIcon() },
                text = stringResource(R.string.trail_policy_reservation_not_required),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * The icon is passed as a composable lambda so each row draws it inside its own Row. The text sits
 * 12dp after it and is centred vertically against it.
 */
@Composable
private fun trailPolicyRow(
    icon: @Composable (() -> Unit),
    text: String,
    color: Color
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = color,
            style = AppTextStyles.bodyLarge
        )
    }
}

/**
 * Color.Unspecified keeps the drawable's own colours instead of tinting it. The null
 * contentDescription leaves the row text as the only part accessibility services announce.
 */
@Composable
private fun petsPolicyIcon() {
    Icon(
        painter = painterResource(R.drawable.pets),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
}

/**
 * Gets the same 20dp size, no tint and no description as the pets icon, using the event_busy
 * drawable.
 */
@Composable
private fun reservationPolicyIcon() {
    Icon(

        painter = painterResource(R.drawable.event_busy),

        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
}
