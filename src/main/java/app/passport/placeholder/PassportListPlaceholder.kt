/*
 * Lets Kotlin callers draw the passport list placeholder by forwarding the modifier and count.
 * JvmName keeps this file's JVM class distinct from PassportListPlaceholderKt, which it calls.
 */
@file:JvmName("PassportListPlaceholderComposable")

package app.passport.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Source signature of the decompiled PassportListPlaceholderKt.PassportListPlaceholder for Kotlin
 * callers.
 */
@Composable
fun PassportListPlaceholder(modifier: Modifier = Modifier, count: Int) {
    PassportListPlaceholderKt.PassportListPlaceholder(modifier, count, currentComposer, 0, 0)
}
