/*
 * Starts the image view model's delayed reset when the image leaves composition.
 */
package design.image

import androidx.compose.runtime.DisposableEffectResult

internal class ViewModelDisposable(private val viewModel: ImageViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        viewModel.startTimer()
    }
}
