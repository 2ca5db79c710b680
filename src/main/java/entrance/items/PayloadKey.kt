package entrance.items

/**
 * Change payloads the entrance diff rules post when only an item's expanded state changed; the
 * delegates compare them with key().
 */
enum class PayloadKey {
    CHANGE_FEE_ITEM_STATE,
    CHANGE_PASS_ITEM_STATE;

    fun key(): Int = ordinal
}
