package app.exhibit

import app.typed.Typed

/** The "order by proximity" switch row of the exhibit rooms list. */
data class ProximityOrder(val enabled: Boolean) : Typed {
    override val type: Int = ItemType.PROXIMITY_ORDER_ITEM.viewType

    override val id: String = type.toString()

    /** The switch is on (the same as [enabled]). */
    val isActive: Boolean get() = enabled
}
