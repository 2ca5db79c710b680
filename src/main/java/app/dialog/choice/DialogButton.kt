/*
 * Lists the possible dialog button outcomes; fromName maps a stored name back to one, with NONE
 * for null, blank or unmatched names.
 */
package app.dialog.choice

enum class DialogButton {

    POSITIVE,
    NEGATIVE,
    CANCEL,
    NONE;

    companion object {

        fun fromName(name: String?): DialogButton {

            return if (name.isNullOrBlank()) {
                NONE
            } else {
                entries.find { entry -> entry.name == name } ?: NONE
            }
        }

    }
}
