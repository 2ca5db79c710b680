/*
 * Adapts PlaceDetailsHelper to a function taking a String: invoke passes the value through
 * dispatchPhone to onPhoneClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class PhoneClickReference(private val receiver: PlaceDetailsHelper) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        dispatchPhone(value)
    }

    fun dispatchPhone(string: String) {
        receiver.onPhoneClick(string)
    }
}
