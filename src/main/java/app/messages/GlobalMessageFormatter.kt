package app.messages

import android.util.Patterns
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.RemoveMessageUrlsResult

class GlobalMessageFormatter {

    /**
     * Returns a copy of the message with its click handlers set.
     */
    fun withClickActions(
        globalMessage: GlobalMessage,
        onPositiveClick: (GlobalMessage, String) -> Unit,
        onNegativeClick: (GlobalMessage) -> Unit,
        onContainerClick: () -> Unit
    ): GlobalMessage {

        // Only the first URL found becomes the link; the stripped text is not used, so the message
        // keeps its URLs.
        val removeMessageUrlsResult = this.stripMessageUrls(globalMessage.message)
        val link = removeMessageUrlsResult.removedUrls.firstOrNull()



        return globalMessage.copy(
            message = globalMessage.message,
            isOpenLinkButtonExpected = link != null,
            onPositiveClick = {
                if (link != null && link.firstOrNull() != null) {
                    onPositiveClick.invoke(globalMessage, link)
                }
            },
            onNegativeClick = {
                onNegativeClick.invoke(globalMessage)
            },
            onContainerClick = onContainerClick
            // (positiveButtonVisible = true: this GlobalMessage has no such flag; its positive button shows with the link)
        )
    }


    /**
     * Removes web URLs and empty anchor tags from the text and returns the cleaned text with the removed URLs.
     */
    private fun stripMessageUrls(text: CharSequence): RemoveMessageUrlsResult {
        var updatedMessage = text.toString()
        val urlSequence = sequence {
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                yield(matcher.group())
            }
        }
        // URLs are collected from the original text before any are removed, and each replace drops
        // every occurrence of that URL.
        val removedUrls = urlSequence.toList()
        removedUrls.forEach { url ->
            updatedMessage = updatedMessage.replace(url, "")
        }
        // Removing a URL turns `<a href="URL">` into `<a href="">`, so only that empty opening tag
        // and closing tags are dropped.
        updatedMessage = updatedMessage.replace("<a href=\"\">", "").replace("</a>", "")
        return RemoveMessageUrlsResult(updatedMessage, removedUrls)

    }
}
