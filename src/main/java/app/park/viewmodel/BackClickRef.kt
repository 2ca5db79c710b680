/*
 * Adapts the view model as a no-argument callback that calls commitSearchSelectionRef.
 */
package app.park.viewmodel

internal class BackClickRef(private val receiver: ParkSearchViewModel): () -> Unit {
    override fun invoke() =
        ParkSearchViewModel.commitSearchSelectionRef(receiver)
}
