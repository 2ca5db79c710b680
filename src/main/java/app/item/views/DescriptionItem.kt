/*
 * Text-only list row whose id is its view type, shared by every instance.
 */
package app.item.views

import app.exhibit.ItemType
import app.typed.Typed

class DescriptionItem(val text: String) : Typed {
    override val type = ItemType.DESCRIPTION_ITEM.viewType

    override val id: String = type.toString()
}
