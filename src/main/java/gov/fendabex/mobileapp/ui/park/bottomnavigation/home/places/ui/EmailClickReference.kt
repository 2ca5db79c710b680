/*
 * Adapts PlaceDetailsHelper to a function taking a String: invoke passes the value through
 * dispatchEmail to onEmailClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class EmailClickReference(private val receiver: PlaceDetailsHelper) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        dispatchEmail(value)
    }

    fun dispatchEmail(string: String) {
        receiver.onEmailClick(string)
    }
}
