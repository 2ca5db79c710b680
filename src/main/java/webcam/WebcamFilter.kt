/*
 * Describes one webcam filter option by its label, checked state and kind, where the kind defaults
 * to `DEFAULT`. The companion exposes one shared default option that is checked and of kind `ALL`.
 */
package webcam

import cp.FilterStrings
import gov.fendabex.mobileapp.common.domain.StringResource

data class WebcamFilter(
    val text: StringResource,
    val checked: Boolean,
    val type: FilterType = FilterType.DEFAULT,
) {
    enum class FilterType { PARK, DEFAULT, ALL }

    companion object {

        private val DEFAULT_FILTER = WebcamFilter(text = StringResource.Resource(FilterStrings.DEFAULT_TEXT), checked = true, type = FilterType.ALL)

        val default: WebcamFilter get() = DEFAULT_FILTER
    }
}
