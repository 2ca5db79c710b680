package app.postcard3

/**
 * Every field has a default, so PostcardState() is the starting state.
 */
data class PostcardState(
    val images: List<Any> = emptyList(),
    val imageStateArray: List<Any> = emptyList(),
    val isAppBarExpanded: Boolean = true,
    val isStartOver: Boolean = false,
    val shareIntentOpenStatus: Boolean = false,
)
