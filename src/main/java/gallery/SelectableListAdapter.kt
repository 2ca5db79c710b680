/*
 * Shows picker items as selectable rows, and ListAdapter diffs list updates in the background.
 * Each bind reads the whole current list to learn whether any item is selected, so one selection
 * dims every other row. Clicks are passed back through each item's own onClick, with the item
 * itself as the argument.
 */
package gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ar.picker.PickerUiItem
import app.ui.binding.ShapeableItemBinding
import gov.fendabex.mobileapp.R

class SelectableListAdapter : ListAdapter<PickerUiItem, SelectableListAdapter.ItemViewHolder>(ItemDiffCallback()) {

    class ItemDiffCallback : DiffUtil.ItemCallback<PickerUiItem>() {
        /**
         * Items are matched by title alone, so two items with the same title count as one item for
         * diffing.
         */
        override fun areItemsTheSame(oldItem: PickerUiItem, newItem: PickerUiItem): Boolean {
            return oldItem.model.title == newItem.model.title
        }

        // Contents are never treated as unchanged, so every item is rebound.
        override fun areContentsTheSame(oldItem: PickerUiItem, newItem: PickerUiItem): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ShapeableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val binding: ShapeableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PickerUiItem) {
            binding.root.run {
                isActivated = item.selected
                setOnClickListener {
                    item.onClick(item)
                }
            }

            binding.subtitleText.text = item.model.subtitle
            binding.titleText.text = item.model.title

            binding.avatarImage.setImageURI(Uri.parse(item.model.image.url))

            // Dimming depends on the whole list. If row B is selected, unselected row A gets alpha
            // 0.3 while B stays at 1. If nothing is selected, every row stays at 1.
            val selectedItem = findSelectedItem()
            val isDim = selectedItem != null && !item.selected
            val alpha = if (isDim) 0.3f else 1f

            binding.avatarImage.alpha = alpha
            binding.subtitleText.alpha = alpha
            binding.titleText.alpha = alpha

            if (item.selected) {
                // A null or blank audio description falls back to the generic selected-item
                // string.
                binding.root.contentDescription = item.model.audioDescription?.takeIf { it.isNotBlank() }
                    ?: binding.root.context.getString(R.string.a11y_selected_item)
            } else {
                // Cleared for unselected rows so that a recycled view does not keep an earlier
                // row's description.
                binding.root.contentDescription = null
            }
        }
    }

    private fun findSelectedItem(): PickerUiItem? {
        // This linear scan of currentList runs once per bind, so a full rebind costs time
        // proportional to the list size squared.
        return currentList.find { it.selected }
    }
}
