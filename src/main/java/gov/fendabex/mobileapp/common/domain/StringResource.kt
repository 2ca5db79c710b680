/*
 * Text given either literally or as a string resource id with StringResource format arguments.
 */
package gov.fendabex.mobileapp.common.domain

import androidx.annotation.StringRes

sealed interface StringResource {
    @JvmInline
    value class Simple(val text: String) : StringResource

    data class Resource(@StringRes val id: Int, val args: List<StringResource> = emptyList()) :
        StringResource
}
