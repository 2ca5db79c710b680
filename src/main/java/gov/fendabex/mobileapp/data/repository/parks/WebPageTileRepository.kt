/*
 * Builds the tiles for a park's web pages from the pages loaded for a park code. Pages that are
 * not active are kept only while configurationModeRepository.hasFlag() is true. Each page gets an
 * icon chosen by matching its URL. A fixed FAQ tile is added for matching codes. Tiles are then
 * deduplicated by name and URL, and any load error yields an empty list.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.providers2.StringResources
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes
import gov.fendabex.mobileapp.park.data.model.WebPageTileItem
import gov.fendabex.mobileapp.park.data.response.pages.PagesDataResponse
import io.reactivex.rxjava3.core.Observable
import streams.Loader

class WebPageTileRepository(
    private val pagesRepository: Loader,
    private val configurationModeRepository: ConfigurationModeRepository,
    private val stringRepository: StringResources
) {
    /**
     * Keys are matched as case-insensitive substrings of a page's content URL, not as whole words.
     */
    private val tileIcons = mapOf(
        "pet" to R.drawable.ic_dog_leash_20
    )

    /**
     * Built once when the repository is created, so the subtitle string is read from
     * stringRepository only at that point.
     */
    private val faqTile = WebPageTileItem(
        ParkTileSubTypes.FAQ,
        "FAQs",
        R.attr.mainColor,
        R.drawable.ic_faq_20,
        stringRepository.getString(R.string.parks_tile_faqs)
    )

    /**
     * Example: a URL ending in "/pets.htm" contains "pet" and gets the dog-leash icon. A null URL
     * or no match falls back to the generic web page icon.
     */
    private fun PagesDataResponse.findIconRes(): Int {
        val url = contentUrl ?: return R.drawable.ic_web_page_20
        return tileIcons.entries
            .firstOrNull { url.contains(it.key, ignoreCase = true) }
            ?.value
            ?: R.drawable.ic_web_page_20
    }

    /**
     * Example: "yell" or "JOTR" yields a list holding only faqTile, while "acad" yields an empty
     * list.
     */
    private fun String.filterTiles(): List<WebPageTileItem> {
        val hasYell = contains("yell", ignoreCase = true)
        val hasJotr = contains("jotr", ignoreCase = true)
        if (!hasYell && !hasJotr) return emptyList()
        return listOf(faqTile)
    }

    /**
     * A null code returns an empty list without calling the loader.
     */
    fun getPageTiles(code: String?): Observable<List<WebPageTileItem>> {
        return when (code) {
            null -> {
                Observable.just(emptyList())
            }

            else -> {
                (pagesRepository
                    .load(code) as Observable<List<PagesDataResponse>>)
                    .map { data ->
                        data
                            .filter { it.isActive == true || configurationModeRepository.hasFlag() }
                            .map { page ->
                                WebPageTileItem(
                                    ParkTileSubTypes.WEB_PAGE,
                                    page.title ?: "",
                                    R.attr.mainColor,
                                    page.findIconRes(),
                                    page.contentUrl ?: ""
                                )
                            } + code.filterTiles()
                    }.map { items ->
                        val seen = HashSet<Pair<String?, String?>>()
                        // HashSet.add returns false for a repeated pair, so only the first tile
                        // with each name and URL is kept. The set is created afresh for each
                        // emitted list.
                        items.filter { seen.add(it.name to it.url) }
                    }.onErrorReturn { emptyList() }
            }
        }
    }
}
