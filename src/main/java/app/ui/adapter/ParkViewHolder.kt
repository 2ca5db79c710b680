/*
 * Holds a row's name text view and container layout from its binding, for the adapter to restyle.
 */
package app.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTitleBinding

class ParkViewHolder(view: ItemTitleBinding) : RecyclerView.ViewHolder(view.root) {
    val parkNameView: TextView = view.title
    val rootLayout: LinearLayout = view.container
}
