/*
 * Kotlin entry points with default arguments. SelectedVisitDropdownMenu forwards to
 * SelectedVisitDropdownMenuKt along with the current composer and two zeros, and clickable wraps
 * Modifier.clickable with only onClick set.
 */
@file:JvmName("SelectedVisitCalls")

package visits

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled SelectedVisitDropdownMenuKt.SelectedVisitDropdownMenu for
 * Kotlin callers.
 */
@Composable
fun SelectedVisitDropdownMenu(
    modifier: Modifier = Modifier,
    isPinned: Boolean = false,
    onPinClick: () -> Unit = {},
    onEditYearClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) {
    // All five arguments are passed explicitly, so the defaults declared above are the ones
    // callers get.
    SelectedVisitDropdownMenuKt.SelectedVisitDropdownMenu(modifier, isPinned, onPinClick, onEditYearClick, onDeleteClick, currentComposer, 0, 0)
}

/** `ClickableKt.clickable-XHw0xAI$default(modifier, …, onClick, 15, null)`: the plain clickable. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
