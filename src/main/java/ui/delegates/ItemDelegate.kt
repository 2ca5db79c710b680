package ui.delegates

import android.view.ViewGroup
import app.typed.Typed

/**
 * Renderer for an instance of RecyclerView.ViewHolder. It accepts a view
 * holder and an item and knows how to render given item into given view holder.
 */
@Suppress("KDocMissingDocumentation")
abstract class ItemDelegate(val viewType: Int) {

  /**
   * Bind the given model to the holder
   */
  private fun bindModel(model: Typed, holder: ItemViewHolder) = holder.bindItem(model)

  /**
   * Overridable method to bind the given model to the holder, giving access to potential payloads
   */
  open fun bindWithPayloads(model: Typed, holder: ItemViewHolder, payloads: List<Any>) {}

  /**
   * Given a holder and a Typed, binds the model to the holder, automatically selecting
   * bindModel if no payloads are present or bindWithPayloads if payloads are present
   */
  fun bind(model: Typed, holder: ItemViewHolder, payloads: List<Any>) {
    // Empty payloads mean a full bind through holder.bindItem. Any payload goes to
    // bindWithPayloads, whose default does nothing, so a subclass that receives payloads must
    // override it or the holder is left unchanged.
    if (payloads.isEmpty()) bindModel(model, holder)
    else bindWithPayloads(model, holder, payloads)
  }

  /**
   * Given a parent ViewGroup and the current items returns an appropriate ViewHolder
   * Since ViewHolder pattern would not allow this to return a generic, for convenience if you
   * use this class directly, you can deal with casting inside your implementation of
   * this class if the ViewHolder does need casting to an inheriting type.
   */
  abstract fun createViewHolder(parent: ViewGroup, items: List<Typed>): ItemViewHolder
}
