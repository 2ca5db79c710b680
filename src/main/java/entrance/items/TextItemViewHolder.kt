/*
 * Shows a TextItem by copying its text into the single label. bindItem casts its argument, so it
 * must receive a TextItem.
 */
package entrance.items

import app.ui.binding.TitleTextBindingBase
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.TextItem
import ui.delegates.ItemViewHolder

internal class TextItemViewHolder(private val binding: TitleTextBindingBase) :
  ItemViewHolder(binding.root) {

  override fun bindItem(item: Any) = bindText(item as TextItem)

  private fun bindText(model: TextItem) {
    binding.run {
      labelText.text = model.text
    }
  }
}
