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

    override fun bindItem(item: Any) {
        bindRoomItem(item as ExhibitRoomItem)
    }

    fun bindRoomItem(model: ExhibitRoomItem) {
        binding.titleText.text = model.room.title

        // A null color leaves the current background and text colour, which on a recycled view may
        // come from an earlier item.
        model.backgroundColor?.let { mColor ->
            binding.root.setBackgroundResource(mColor)
            binding.titleText.setTextColor(binding.root.resources.getColor(R.color.secondary_text_default_material_light, null))
        }
        // The listener is replaced on every bind, so clicks report the model bound last.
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
