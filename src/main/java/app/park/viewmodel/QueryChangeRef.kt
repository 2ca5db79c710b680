/*
 * String callback that passes each query text, with the view model, to applyQueryChangeRef.
 */
package app.park.viewmodel

internal class QueryChangeRef(private val receiver: ParkSearchViewModel) : (String) -> Unit {
    override fun invoke(p1: String) =
        ParkSearchViewModel.applyQueryChangeRef(receiver,p1)
}
