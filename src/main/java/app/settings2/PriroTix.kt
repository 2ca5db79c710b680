/*
 * Screen state for a list of parks: a result-wrapped list of park rows, optional delete and
 * refresh confirmations, a size label and a back callback, plus derived loading and empty flags.
 */
package app.settings2

import app.resources2.Result

data class PriroTix(
    val priroTixResult: Result<List<ParkItem>>,
    val deleteDialog: ConfirmDialog?,
    val refreshDialog: ConfirmDialog?,
    val downloadSize: String,
    val onBackClick: () -> Unit,
) {
    /**
     * Computed once at construction: true while loading or while any listed park is downloading;
     * errors give false.
     */
    val loading = when (priroTixResult) {
        is Result.Loading -> true
        is Result.Success -> priroTixResult.data.any(ParkItem::isDownloading)
        else -> false
    }
    val hasNoParks: Boolean
        get() = priroTixResult is Result.Success && priroTixResult.data.isEmpty()

    data class ParkItem(
        val title: String,
        val parkCode: String,
        val sizeText: String?,
        val onClick: () -> Unit,
        val onDelete: (() -> Unit)?,
        val onMenu: (() -> Unit)?,
        val sizeBytes: Int? = null,
        val isDownloading: Boolean,
    )

    data class ConfirmDialog(
        val parkCode: String,
        val onConfirmationClick: () -> Unit,
        val onCancelClick: () -> Unit,
    )
}
