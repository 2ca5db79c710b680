/*
 * Turns each service response, paired with its tag palettes, into a display model. Missing text
 * becomes empty, and the link and cover are wrapped in typed resources.
 */
package app.coordinator

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.color.ServiceColorPalette
import gov.fendabex.mobileapp.park.data.response.services.ServiceDataResponse
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import io.reactivex.rxjava3.functions.Function
import java.net.URL

internal object ServiceModelMapper : Function<List<Pair<ServiceDataResponse, List<ServiceColorPalette>>>, List<ServicesDataModel>> {

    override fun apply(t: List<Pair<ServiceDataResponse, List<ServiceColorPalette>>>): List<ServicesDataModel> {
        // A missing or blank cover URL gives a null cover. Tags are built by index, one per
        // palette. A palette with no matching tag title is skipped, and titles past the palette
        // count are left out, so 3 palettes and 2 titles give 2 tags.
        return t.map { (data, colorPalettes) ->
            ServicesDataModel(
                title = data.title.orEmpty(),
                link = ServicesDataModel.Link.Url(url = data.link.url),
                content = data.content,
                cover = data.cover?.url?.takeIf { it.isNotBlank() }?.let { BackgroundResource.Image(URL(it)) },
                description = StringResource.Simple(data.description.orEmpty()),
                tags = colorPalettes.mapIndexedNotNull { index, palette ->
                    val title = data.tags?.getOrNull(index) ?: return@mapIndexedNotNull null
                    ServicesDataModel.Tag(StringResource.Simple(title), palette)
                },
                visibleOnMonths = data.visibleOnMonths,
                showOnGlobalHome = data.showOnGlobalHome
            )
        }
    }
}
