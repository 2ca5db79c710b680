/*
 * Immutable screen state holding optional search text, an optional confirm button and the parks,
 * where each park and the button carry their own click lambdas.
 */
package app.renroren

import app.resources2.StringResource

data class RenroRenState(val search : String?, val confirmationButton : ConfirmButtonState?, val parks : List<ParkItem>){
    /**
     * ParkItem and its checkable subclass are plain classes, so equality of two states compares
     * park items by reference.
     */
    open class ParkItem(
        val id : String,
        val onClick : (String) -> Unit,
        val title : String,
    ){
        class CheckableParkItem(
            id : String,
            onClick : (String) -> Unit,
            title : String,
            val isChecked : Boolean,
        ) : ParkItem(id, onClick, title)
    }

    data class ConfirmButtonState(
        val isEnabled: Boolean,
        val label: StringResource,
        val onClick: () -> Unit,
    )
}
