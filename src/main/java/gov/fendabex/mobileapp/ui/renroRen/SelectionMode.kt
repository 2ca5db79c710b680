/*
 * Selection modes, looked up by name with a fallback.
 */
package gov.fendabex.mobileapp.ui.renroRen

enum class SelectionMode {
    SINGLE_SELECTION,
    MULTI_SELECTION;

    companion object {
        fun fromName(name: String?): SelectionMode {
            // Matching is exact and case-sensitive, so null or names like "single" give
            // MULTI_SELECTION.
            return enumValues<SelectionMode>().find { it.name == name } ?: MULTI_SELECTION
        }
    }
}
