/*
 * Kotlin wrappers with default arguments for three badges, each forwarding to its
 * SpecialEventBadgeKt function. JvmName gives this file's class its own JVM name, so it does not
 * clash with SpecialEventBadgeKt.
 */
@file:JvmName("SpecialEventBadgeComposables")

package app.design.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Source signatures of the decompiled SpecialEventBadgeKt badges for Kotlin callers.
 */
@Composable
fun America250EventBadge(modifier: Modifier = Modifier, asChip: Boolean = false, spacing: Dp = 0.dp) {
    // spacing is passed as its raw dp float, together with the current composer and two zero ints
    // that are passed unchanged.
    SpecialEventBadgeKt.America250EventBadge(modifier, asChip, spacing.value, currentComposer, 0, 0)
}

@Composable
fun CancelledEventBadge(modifier: Modifier = Modifier, asChip: Boolean = false, spacing: Dp = 0.dp) {
    SpecialEventBadgeKt.CancelledEventBadge(modifier, asChip, spacing.value, currentComposer, 0, 0)
}

@Composable
fun SpecialEventBadge(modifier: Modifier = Modifier, asChip: Boolean = false, spacing: Dp = 0.dp) {
    SpecialEventBadgeKt.SpecialEventBadge(modifier, asChip, spacing.value, currentComposer, 0, 0)
}
