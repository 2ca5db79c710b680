package ui.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Handy indirection layer to allow us to call a bind method
 * with a non-typed item
 */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * Method to bind items as generic objects
   */
  abstract fun bindItem(item: Any)
}
