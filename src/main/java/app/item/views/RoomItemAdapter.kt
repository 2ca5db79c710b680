/*
 * Creates room rows by inflating FooterBinding into the parent without attaching it. The contract
 * goes to the RoomItemViewHolder, and clicks on the row are reported through it.
 */
package app.item.views

import android.view.LayoutInflater
import android.view.ViewGroup
import app.exhibit.ItemType
import app.exhibit.RoomItemContract
import app.typed.Typed
import app.ui.binding.FooterBinding
import ui.delegates.ItemDelegate

class RoomItemAdapter(
    private val itemContract: RoomItemContract,
) : ItemDelegate(ItemType.ROOM_ITEM.viewType) {

    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): RoomItemViewHolder =
        FooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let { binding ->
            RoomItemViewHolder(binding, itemContract)
        }
}
