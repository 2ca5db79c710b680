package renroren

/**
 * Navigation out of the park picker (RenroRenActivity). RenroRenNavigator is the implementation.
 */
interface RenroRenPresenter {
    /** Returns the picked park codes to the screen that opened the picker and closes it. */
    fun onParksSelected(parkCodes: List<String>)

    /** Closes the picker without a result. */
    fun goBack()
}
