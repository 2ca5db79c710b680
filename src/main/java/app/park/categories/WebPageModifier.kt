package app.park.categories

/**
 * Provides a way to inject a script into a webpage.
 *
 * @property injectionCommand Code to execute on the webpage
 * @property cssModifier Modifications to apply to the webpage
 */
data class WebPageModifier(
    val injectionCommand: InjectionCommand,
    val cssModifier: CssModifier,
) {

    fun render(style: String?, isDarkCss: Boolean) =
        injectionCommand.formatScript(style, cssModifier, isDarkCss)

    /** Css and style to apply based on night mode. */
    data class CssModifier(
        val css: String = "",
        val darkTheme: String = "",
    )

    /** Javascript code to mutate a webpage. */
    @JvmInline
    value class InjectionCommand(
        private val command: String,
    ) {
        fun formatScript(
            style: String?,
            cssModifier: CssModifier,
            isNightMode: Boolean,
        ): String {
            // Night mode picks darkTheme, otherwise css; both are empty unless given.
            val stylesheet = if (isNightMode) {
                cssModifier.darkTheme
            } else {
                cssModifier.css
            }
            // The command is a format pattern taking 76, the stylesheet and the style (empty when
            // null), in that order. A specifier past the third, or one that does not fit its
            // argument's type, throws.
            return String.format(command, 76, stylesheet, style ?: "")
        }
    }
}
