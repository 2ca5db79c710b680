package app.exhibit

/** The view types of the exhibit rooms list; each names its delegate's view type. */
enum class ItemType(val viewType: Int) {
    ROOM_ITEM(0),
    DESCRIPTION_ITEM(1),
    PROXIMITY_ORDER_ITEM(2),
}
