/*
 * Gives Kotlin callers a plain composable entry to the low-data banner.
 */
@file:JvmName("LowDataModeBannerComposable")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.network2.ConnectivityMonitor

/**
 * Source signature of the decompiled LowDataModeBannerKt.LowDataModeBanner for Kotlin callers.
 */
@Composable
fun LowDataModeBanner(modifier: Modifier = Modifier, reason: ConnectivityMonitor.ConnectionState.RestrictionReason?) {
    // Forwards the modifier and reason, with the current composer and 0 for both trailing int
    // arguments.
    LowDataModeBannerKt.LowDataModeBanner(modifier, reason, currentComposer, 0, 0)
}
