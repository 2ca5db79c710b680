package app.settings2

import app.resources2.Result

data class PriroTix(
    val parks: Result<List<Park>>,
    val deleteDialog: Dialog?,
    val refreshDialog: Dialog?,
    val downloadSize: String,
    val onBackClick: () -> Unit,
) {
    /**
     * True while the list itself loads or while any loaded park is still loading. An error result
     * counts as not loading.
     */
    val loading = when (parks) {
        is Result.Loading -> true
        is Result.Success -> parks.data.any(Park::isLoading)
        else -> false
    }
    /**
     * Only a successful empty list counts as having no parks. Loading and error states do not.
     */
    val hasNoParks: Boolean
        get() = parks is Result.Success && parks.data.isEmpty()

    data class Park(
        val title: String,
        val parkCode: String,
        val size: String?,
        val onClick: () -> Unit,
        val onDeleteClick: (() -> Unit)?,
        val onRefreshClick: (() -> Unit)?,
        val sizeBytes: Int? = null,
        val isLoading: Boolean,
    )

    data class Dialog(
        val parkCode: String,
        val onConfirmationClick: () -> Unit,
        val onCancelClick: () -> Unit,
    )
}
