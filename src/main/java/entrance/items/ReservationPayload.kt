package entrance.items

/**
 * Change payload of a timed-entry reservation whose description was expanded or collapsed; posted
 * and compared as its ordinal.
 */
enum class ReservationPayload {
    CHANGE_TIMED_RESERVATION_ITEM_STATE
}
