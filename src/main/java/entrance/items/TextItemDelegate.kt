/*
 * Supplies the plain text row type. For EntranceItemTypes.TEXT it inflates the text layout without
 * attaching it, so RecyclerView can add it, and wraps the binding in a TextItemViewHolder. It
 * holds no contract, so these rows have no click handling.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.typed.Typed
import app.ui.binding.TitleTextBindingBase
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.TextItem
import ui.delegates.ItemDelegate

internal class TextItemDelegate :
  ItemDelegate(EntranceItemTypes.TEXT()) {

  public override fun createViewHolder(
    parent: ViewGroup,
    mainList: List<Typed>
  ): TextItemViewHolder {
    val binding: TitleTextBindingBase = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_entrance_details_text,
      parent,
      false
    )
    return TextItemViewHolder(binding)
  }
}
