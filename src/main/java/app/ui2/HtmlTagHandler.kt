package app.ui2

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Tag handler for the HTML that ContentFormatter formats. The tags Html knows (lists, quotes,
 * links) it handles itself; any other tag is dropped and its text kept.
 */
class HtmlTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) = Unit
}
