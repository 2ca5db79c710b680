package ui.delegates

import androidx.recyclerview.widget.DiffUtil
import app.typed.Typed
import kotlin.properties.Delegates

/**
 * Simple diff callback. Items are the same when their viewType and id match,
 * contents are the same when the items are equal
 */
open class DelegateDiffCallback : DiffUtil.Callback() {
  /**
   * The notNull delegates throw if any list is read before replaceLists is first called.
   */
  private var diffUtilsFreeOldList: List<Typed> by Delegates.notNull()

  protected var oldList: List<Typed> by Delegates.notNull()
    private set

  protected var newList: List<Typed> by Delegates.notNull()
    private set

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]
    // Two items are the same only if type and id both match, so ids only need to be unique within
    // one type.
    return oldItem.type == newItem.type && oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Relies on the items' equals; a same item that is not equal is reported as changed.
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

  override fun getNewListSize(): Int = newList.size

  override fun getOldListSize(): Int = oldList.size

  fun replaceLists(oldList: List<Typed>, newList: List<Typed>) {
    this.oldList = oldList
    diffUtilsFreeOldList = oldList.toList()
    this.newList = newList
  }
}
