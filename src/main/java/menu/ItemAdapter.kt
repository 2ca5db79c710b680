/*
 * Creates view holders for menu rows. It inflates a text row using the parent only for layout
 * params, leaves attaching to the list, and gives every holder the same callback.
 */
package menu

import ui.delegates.ItemDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextViewBinding
import app.event.EventCallback
import app.typed.Typed

class ItemAdapter(
    private val itemContract: EventCallback
) : ItemDelegate(0) {

    override fun createViewHolder( parent: ViewGroup, mainList: List<Typed> ): ItemViewHolder {
        val rootBinding = TextViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(rootBinding, itemContract)
    }

}
