/*
 * Creates view holders for exhibit rows, registered under the INDOOR_EXHIBIT type index. Each
 * holder inflates the value-row layout and receives the shared exhibit callback.
 */
package app.exhibits

import android.view.LayoutInflater
import android.view.ViewGroup
import app.typed.Typed
import app.ui.binding.ItemValueBinding
import ui.delegates.ItemDelegate

class ExhibitDelegate(
    private val exhibitContract: ExhibitCallback
) : ItemDelegate(ExhibitType.INDOOR_EXHIBIT.index()) {
    override fun createViewHolder(
        parent: ViewGroup,
        mainList: List<Typed>
    ): ExhibitViewHolder {
        // The parent is passed only for layout parameters, because attachToRoot is false, so the
        // view is not attached here.
        val binding = ItemValueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExhibitViewHolder(binding, exhibitContract)
    }
}
