package app.ui2

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

/**
 * Image getter for the HTML that ContentFormatter puts into [textView]. It loads no remote
 * images: `<img>` tags get no drawable, so Html shows its default placeholder.
 */
class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? = null
}
