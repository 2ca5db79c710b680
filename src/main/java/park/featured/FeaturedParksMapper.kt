/*
 * Builds the featured-parks section of a screen. The park codes of the featured entries are looked
 * up through the list use case, and the returned park data is joined to those entries to make
 * clickable park items. The items are then wrapped with the section's title, description and
 * image. Both steps run as maps on the use case's Single, so the section is produced only once the
 * lookup succeeds, and a lookup error reaches the subscriber unchanged.
 */
package park.featured

import app.featured.FeaturedScreen
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import app.imagemodel.MediumLevel
import gov.fendabex.mobileapp.R
import app.usecase.ListUseCase
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FeaturedParksMapper(
    private val getParksByParkCodesUseCase: ListUseCase
) {
    // region FeaturedParksMapper

    fun buildFeaturedSection(
        featured: GlobalHome.FeaturedParks,
        onClick: (String) -> Unit
    ): Single<FeaturedScreen.FeaturedModel> {
        @Suppress("UNCHECKED_CAST")
        return (getParksByParkCodesUseCase.invoke(featured.parks.map { it.parkCode }) as Single<List<ParksDataResponse>>)
            .map(ZennoTorBuilder(featured, onClick))
            .map(SectionBuilder(featured))
    }

    // endregion

    // region Nested

    private class ZennoTorBuilder(
        private val featured: GlobalHome.FeaturedParks,
        private val onClick: (String) -> Unit
    ) : Function<List<ParksDataResponse>, List<FeaturedScreen.FeaturedModel.ParkItem>> {
        override fun apply(t: List<ParksDataResponse>): List<FeaturedScreen.FeaturedModel.ParkItem> {
            return buildZennoTor(t)
        }

        private fun buildZennoTor(parkDataResponses: List<ParksDataResponse>): List<FeaturedScreen.FeaturedModel.ParkItem> {
            // Items keep the order of featured.parks, not of the responses, and an entry with no
            // response of the same park code is dropped. distinctBy keeps the first item per code,
            // so entries a, b, a with responses for b and a give items a, b.
            return featured.parks.mapNotNull { park ->
                val matchingResponse = parkDataResponses
                    .firstOrNull { it.parkCode == park.parkCode }
                matchingResponse?.let {
                    val parkCode = park.parkCode
                    // Parks without a full name are left out
                    val name = it.fullName ?: return@let null
                    // The description comes from the featured entry, while name and image come
                    // from the matching response; the image is its first image URL, or null when
                    // it has none.
                    val description = park.description
                    val imageUrl = it.images?.firstOrNull()?.url
                    val imageUiModel = ImageUiModel(
                        parkCode = it.parkCode,
                        imageUrl = imageUrl,
                        imageType = MediumLevel,
                        backgroundColor = ColorSource.ResourceColor(R.color.white),
                        placeholderImage = R.drawable.card_placeholder1
                    )
                    // The click callback hands back the featured entry's park code.
                    FeaturedScreen.FeaturedModel.ParkItem(
                        parkCode = parkCode,
                        name = name,
                        description = description,
                        image = imageUiModel,
                        onClick = {
                            onClick.invoke(park.parkCode)
                        }
                    )
                }
            }
                .distinctBy { it.parkCode }
        }
    }

    private class SectionBuilder(
        private val featured: GlobalHome.FeaturedParks
    ) : Function<List<FeaturedScreen.FeaturedModel.ParkItem>, FeaturedScreen.FeaturedModel> {
        override fun apply(t: List<FeaturedScreen.FeaturedModel.ParkItem>): FeaturedScreen.FeaturedModel {
            return buildSection(t)
        }

        private fun buildSection(parks: List<FeaturedScreen.FeaturedModel.ParkItem>): FeaturedScreen.FeaturedModel {
            val title = featured.title
            val description = featured.description
            // toString runs only on a non-null image, so a missing image leaves imageUrl null.
            val image = featured.image?.toString()
            val imageUiModel = ImageUiModel(
                parkCode = null,
                imageUrl = image,
                imageType = LowLevel,
                backgroundColor = ColorSource.ResourceColor(R.color.white)
            )
            return FeaturedScreen.FeaturedModel(
                title = title,
                description = description,
                image = imageUiModel,
                parks = parks
            )
        }
    }

    // endregion
}
