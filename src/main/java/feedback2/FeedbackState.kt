package feedback2

import app.resources2.Result

data class FeedbackState(
    val positiveButton: Button,
    val negativeButton: Button,
    val text: String,
    val onTextChanged: (String) -> Unit,
    val onFeedbackSend: () -> Unit,
    val status: Result<Any?>?,
) {
    /**
     * False until either button is chosen, for example before the first tap.
     */
    val anySelected = positiveButton.selected || negativeButton.selected
    data class Button(
        val onClick: () -> Unit,
        val selected: Boolean,
    )
}
