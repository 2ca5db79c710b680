/*
 * Creates park row holders by inflating the label layout against the parent without attaching it,
 * and gives each holder the shared callback.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.typed.Typed
import app.ui.binding.ItemLabelBinding
import ui.delegates.ItemDelegate

class ParkListDelegate(
    private val contract: EventCallback,
) : ItemDelegate(0) {
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): ParkViewHolder =
        ParkViewHolder(
            ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            contract,
        )
}
