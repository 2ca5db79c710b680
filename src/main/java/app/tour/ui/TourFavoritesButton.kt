@file:JvmName("TourFavoritesButtonComposable")

package app.tour.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled TourFavoritesButtonKt.TourFavoritesButton for Kotlin callers
 * (onClick gets the current isFavorite).
 */
@Composable
fun TourFavoritesButton(modifier: Modifier = Modifier, isFavorite: Boolean, onClick: (Boolean) -> Unit = {}) {
    TourFavoritesButtonKt.TourFavoritesButton(modifier, isFavorite, onClick, currentComposer, 0, 0)
}
