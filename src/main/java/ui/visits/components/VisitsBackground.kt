package ui.visits.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.bridge.AppColors

/**
 * Background of the visits gallery's suggestion cards, the same as its hint cards (PinVisitAlert):
 * the dark card colour in dark theme, a light grey otherwise.
 */
@Composable
fun visitsBackground(): Color = if (isSystemInDarkTheme()) AppColors.cardBackgroundDark else Color(0xFFF6F6F6)
