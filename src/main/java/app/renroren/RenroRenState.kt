/*
 * Holds immutable state for the park picker screen: the search bar, an optional confirm button,
 * and the list rows, each carrying the callbacks the screen calls. A null confirmationButton hides
 * the button. A row is either a plain SelectableParkItem or a CheckableParkItem whose checkbox
 * shows isChecked.
 */
package app.renroren

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource

data class RenroRenState(
    val search: SearchState,
    val confirmationButton: ConfirmButtonState?,
    val parks: List<ParkItem>
) {

    /**
     * By default the button is disabled, shows the standard confirm label and does nothing on
     * click.
     */
    data class ConfirmButtonState(
        val isEnabled: Boolean = false,
        val label: StringResource = StringResource.Resource(R.string.list_park_picker_confirm),
        val onClick: () -> Unit = {}
    )

    /**
     * Every item passes its own id to onClick, so one handler can serve all rows.
     */
    sealed class ParkItem {
        abstract val id: String
        abstract val title: String
        abstract val onClick: (id: String) -> Unit

        data class SelectableParkItem(
            override val id: String,
            override val title: String,
            override val onClick: (id: String) -> Unit
        ) : ParkItem()

        data class CheckableParkItem(
            override val id: String,
            override val title: String,
            val isChecked: Boolean,
            override val onClick: (id: String) -> Unit,
        ) : ParkItem()
    }

    /**
     * By default the query is empty and both callbacks do nothing.
     */
    data class SearchState(
        val query: String = "",
        val hint: StringResource = StringResource.Resource(R.string.userlists_search_hint),
        val onQueryChanged: (String) -> Unit = {},
        val onClickBack: () -> Unit = {}
    )
}
