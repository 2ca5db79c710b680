/*
 * Holds a service entry in display form. Cover, description and tag text use app resource types,
 * and each tag pairs its text with a ServiceColorPalette.
 */
package gov.fendabex.mobileapp.park.data.response.services

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.color.ServiceColorPalette

data class ServicesDataModel(
    val title: String? = null,
    val link: Link,
    val content: String? = null,
    val cover: BackgroundResource? = null,
    val description: StringResource? = null,
    val tags: List<Tag>? = null,
    val visibleOnMonths: List<Int>? = null,
    val showOnGlobalHome: Boolean? = null,
) {

    /**
     * Url is the only Link variant declared here; since the interface is not sealed, a when over
     * Link needs an else branch.
     */
    interface Link {
        data class Url(
            val url: String,
        ) : Link
    }

    data class Tag(
        val text: StringResource,
        val color: ServiceColorPalette,
    )
}
