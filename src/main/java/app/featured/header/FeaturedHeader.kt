@file:JvmName("FeaturedHeaderComposable")

package app.featured.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled FeaturedHeaderKt.FeaturedHeader for Kotlin callers: the
 * header's start icon calls [onBackClicked].
 */
@Composable
fun FeaturedHeader(modifier: Modifier = Modifier, onBackClicked: () -> Unit = {}) {
    FeaturedHeaderKt.FeaturedHeader(modifier, onBackClicked, currentComposer, 0, 0)
}
