/*
 * Binds an ItemIndoorExhibit into a value-style row and sends row clicks to the callback with the
 * exhibit's id and title.
 */
package app.exhibits

import androidx.core.view.isVisible
import app.typed.Typed
import app.ui.binding.ItemValueBinding
import app.ui2.setDebouncedClickListener
import ui.delegates.ItemViewHolder

class ExhibitViewHolder(
    private val binding: ItemValueBinding,
    private val exhibitContract: ExhibitCallback
) : ItemViewHolder(binding.root) {
    override fun bindItem(item: Any) {
        // Any item that isn't an ItemIndoorExhibit fails this cast.
        bind(item as ItemIndoorExhibit)
    }

    fun bind(
        model: ItemIndoorExhibit,
    ) {
        binding.apply {
            value.text = model.title
            // The row's title view shows the description and is hidden when the description is
            // null.
            title.text = model.description
            title.isVisible = model.description != null
            // The listener is set again on every bind, so a reused row reports the exhibit it
            // currently shows.
            root.setDebouncedClickListener {
                exhibitContract.onExhibit(model.exhibitId, model.title)
            }
        }
    }
}
