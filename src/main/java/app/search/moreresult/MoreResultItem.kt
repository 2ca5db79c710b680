@file:JvmName("MoreResultItemComposable")

package app.search.moreresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled MoreResultItemKt.MoreResultItem for Kotlin callers.
 */
@Composable
fun MoreResultItem(modifier: Modifier = Modifier) {
    MoreResultItemKt.MoreResultItem(modifier, currentComposer, 0, 0)
}
