/*
 * Exception whose message is an error code; the companion builds the network and unknown variants
 * with no cause.
 */
package gov.fendabex.mobileapp.park.data.model

class NewParkHomeException(
    errorCode: String? = null,
    cause: Throwable? = null
) : Exception(errorCode, cause) {

    companion object {
        const val NETWORK_ERROR_CODE = "NEW_PARK_HOME_NETWORK_ERROR"
        const val UNKNOWN_ERROR_CODE = "NEW_PARK_HOME_UNKNOWN_ERROR"

        /**
         * The message equals NETWORK_ERROR_CODE and the cause stays null.
         */
        fun networkError() = NewParkHomeException(NETWORK_ERROR_CODE)

        fun unknownError() = NewParkHomeException(UNKNOWN_ERROR_CODE)
    }
}
