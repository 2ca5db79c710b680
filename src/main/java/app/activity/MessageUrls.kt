package app.activity

import android.util.Patterns
import gov.fendabex.mobileapp.park.data.response.global.RemoveMessageUrlsResult

/**
 * Returns the text without URLs, plus every URL matched in the original text, in match order; a
 * URL found twice is listed twice.
 */
fun removeMessageUrls(text: CharSequence): RemoveMessageUrlsResult {

    var message = text.toString()

    // find all URLs and remove every occurrence of them from the text
    val allUrls = sequence {
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            yield(url)
        }
    }.toList()

    allUrls.forEach {
        message = message.replace(it, "")
    }

    // some text has <a href=""></a> tags, remove them
    message = message.replace("<a href=\"\">", "").replace("</a>", "")

    return RemoveMessageUrlsResult(message, allUrls)
}
