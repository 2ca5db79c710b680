/*
 * Pins the nearest pinnable container while the caller is in composition and releases that pin
 * when it leaves. createDisposable takes the pin, and PinnableDisposable keeps the handle until
 * dispose.
 */
package pinnable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer

// Keeps the surrounding pinnable container pinned while this is in composition.
@Composable
fun pinnableContainer() {
    val registry = LocalPinnableContainer.current

    // The effect is keyed on registry, so a different container releases the old pin and pins the
    // new one.
    DisposableEffect(registry) {
        createDisposable(registry, this)
    }
}

private fun createDisposable(registry: PinnableContainer?, scope: DisposableEffectScope): DisposableEffectResult {
    // With no container provided, handle is null and dispose does nothing.
    val handle = registry?.pin()
    return PinnableDisposable(handle)
}

private class PinnableDisposable(
    private val handle: PinnableContainer.PinnedHandle?,
) : DisposableEffectResult {
    override fun dispose() {
        handle?.release()
    }
}
