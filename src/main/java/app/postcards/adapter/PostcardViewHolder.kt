/*
 * Holds one postcard thumbnail and its selection tick, both taken from TwoImageBinding.
 */
package app.postcards.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoImageBinding

class PostcardViewHolder(view: TwoImageBinding) : RecyclerView.ViewHolder(view.root) {
    val postcardImage : ImageView = view.fitImage
    val tickIcon: ImageView = view.tourPic
}
