/*
 * Binds an ExhibitRoomItem to a row. It shows the room title, applies an optional background
 * resource with a fixed text colour, and forwards debounced row clicks to onItemClick on the
 * contract. The styles present when the holder is created are kept so that later binds can restore
 * them.
 */
package app.item.views

import android.view.View
import app.exhibit.ExhibitRoomItem
import app.exhibit.RoomItemContract
import app.ui.binding.FooterBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import ui.delegates.ItemViewHolder

class RoomItemViewHolder(
    private val binding: FooterBinding,
    private val itemContract: RoomItemContract,
) : ItemViewHolder(binding.root) {

    /**
     * These are captured once, from the freshly inflated view, before any bind changes the view.
     */
    private val defaultBackground = binding.root.background
    private val defaultTextColors = binding.titleText.textColors

    override fun bindItem(item: Any) {
        bindRoomItem(item as ExhibitRoomItem)
    }

    fun bindRoomItem(model: ExhibitRoomItem) {
        binding.titleText.text = model.room.title

        // A null color restores the background and text colour the view was created with, so a
        // recycled view does not keep an earlier item's styling.
        model.backgroundColor?.let { mColor ->
            binding.root.setBackgroundResource(mColor)
            binding.titleText.setTextColor(binding.root.resources.getColor(R.color.secondary_text_default_material_light, null))
        } ?: run {
            binding.root.background = defaultBackground
            binding.titleText.setTextColor(defaultTextColors)
        }
        // The listener is set again on every bind, so a click reports the model the recycled row
        // shows now.
        binding.root.setDebouncedClickListener {
            onRoomItemClicked(model, it)
        }
    }

    private fun onRoomItemClicked(
        model: ExhibitRoomItem,
        view: View,
    ) {
        itemContract.onItemClick(model)
    }
}
