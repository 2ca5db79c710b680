/*
 * Creates the view holder for the exhibits header row, registered under the INDOOR_EXHIBITS_HEADER
 * type index and built on the value-pair layout.
 */
package app.exhibits

import android.view.LayoutInflater
import android.view.ViewGroup
import app.typed.Typed
import app.ui.binding.ItemValuePairBinding
import ui.delegates.ItemDelegate

class ExhibitsHeaderDelegate : ItemDelegate(ExhibitType.INDOOR_EXHIBITS_HEADER.index()) {
    override fun createViewHolder(
        parent: ViewGroup,
        mainList: List<Typed>
    ): ExhibitsHeaderViewHolder {
        // The parent supplies only layout parameters here; the view is not attached to it.
        val binding = ItemValuePairBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExhibitsHeaderViewHolder(binding)
    }
}
