package ui.delegates

import android.util.SparseArray

/**
 * Simple registry to track the delegates we use to display particular view
 * types within a RecyclerView
 *
 * There should be no problem re-registering delegates for the same view type
 * though only the first one is retained.
 */
class DelegateRegistry {
  private val delegatesByType = SparseArray<ItemDelegate>(0)

  fun getDelegate(viewType: Int): ItemDelegate? {
    // Null for a view type that was never registered.
    return delegatesByType[viewType]
  }

  fun register(instance: ItemDelegate) {
    // indexOfKey is negative when the type is absent, so a later delegate for a taken type is
    // ignored.
    val number = delegatesByType.indexOfKey(instance.viewType)
    if (number < 0) delegatesByType.put(instance.viewType, instance)
  }
}
