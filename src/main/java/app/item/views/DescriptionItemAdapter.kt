/*
 * Creates description rows by inflating SingleTextBinding into the parent without attaching it,
 * which is the false argument, and wrapping the binding in a DescriptionViewHolder.
 */
package app.item.views

import android.view.LayoutInflater
import android.view.ViewGroup
import app.exhibit.ItemType
import app.typed.Typed
import app.ui.binding.SingleTextBinding
import ui.delegates.ItemDelegate

class DescriptionItemAdapter : ItemDelegate(
    ItemType.DESCRIPTION_ITEM.viewType,
) {

    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): DescriptionViewHolder =
        SingleTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let {
            DescriptionViewHolder(it)
        }
}
