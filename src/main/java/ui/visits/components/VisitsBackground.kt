package ui.visits.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The background of the visits suggestion cards: the theme's low surface container (a light grey
 * in the light scheme, a dark grey in the dark one).
 */
@Composable
fun visitsBackground(): Color = MaterialTheme.colorScheme.surfaceContainerLow
