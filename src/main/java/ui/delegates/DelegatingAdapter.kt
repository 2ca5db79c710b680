/*
 * A RecyclerView adapter that creates and binds each row through the ItemDelegate registered for
 * its view type, and updates its rows by diffing. submitItems maps the items through
 * mutabilityRule, gives both lists to the diff callback, computes the diff, swaps the list and
 * dispatches updates. Every submitted type needs a registered delegate, since lookups use !! and
 * throw otherwise.
 */
package ui.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.typed.Typed

/**
 * A simple adapter that delegates its view binding to an instance of ItemDelegate
 *
 * @param mutabilityRule maps submitted items before they are diffed and displayed
 */
abstract class DelegatingAdapter(
  private val diffUtil: DelegateDiffCallback = DelegateDiffCallback(),
  private val mutabilityRule: MutabilityRule = MutabilityRule { it },
) : RecyclerView.Adapter<ItemViewHolder>() {

  private val delegates = DelegateRegistry()
  private val items = ArrayList<Typed>()
  private fun getItems() = items

  open fun bindHolder(holder: ItemViewHolder, position: Int) {
    bindHolderWithPayloads(holder, position, emptyList())
  }

  open fun bindHolderWithPayloads(holder: ItemViewHolder, position: Int, payloads: List<Any>) {
    // An empty payload list makes ItemDelegate.bind use the plain bind path.
    delegates.getDelegate(holder.itemViewType)!!.bind(getItems()[position], holder, payloads)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
    delegates.getDelegate(viewType)!!.createViewHolder(parent, getItems())

  // For each view type, the first delegate registered is kept and later ones are ignored.
  fun registerDelegates(vararg delegates: ItemDelegate) = delegates
    .forEach { delegate ->
      this.delegates.register(delegate)
    }

  fun submitItems(items: List<Typed>) {
    val mapped = mutabilityRule.invoke(items)
    diffUtil.replaceLists(getItems(), mapped)
    // Passing false skips move detection, so moved items come through as removals and inserts.
    val result = DiffUtil.calculateDiff(diffUtil, false)
    // The clear must come after calculateDiff, because the callback's old list is this same
    // ArrayList; clearing it first would make the old list look empty.
    this.items.clear()
    this.items.addAll(mapped)
    result.dispatchUpdatesTo(this)
  }

  override fun getItemCount() = getItems().size
  // Positions past the end fall back to the default view type.
  override fun getItemViewType(position: Int) =
    getItems().getOrNull(position)?.type ?: super.getItemViewType(position)

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = bindHolder(holder, position)
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) =
    bindHolderWithPayloads(holder, position, payloads)
}
