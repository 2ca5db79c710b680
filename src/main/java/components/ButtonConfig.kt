package components

/**
 * A button's click action, as the global home gallery's add-visit button uses it.
 */
data class ButtonConfig(
    val onClick: () -> Unit,
)
