/*
 * Turns news API responses into NewsModel items inside an RxJava Single, so the mapping runs only
 * when it is subscribed. Each response keeps its id and park code and gets an image model, a
 * display name, a reformatted date next to the raw one, and a click lambda that hands the original
 * response back.
 */
package app.singleton

import app.format.TextFormatter
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.park.news.ParkNewsState.NewsModel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import gov.fendabex.mobileapp.park.data.response.news.officeName
import io.reactivex.rxjava3.core.Single
import java.text.ParseException

class NewsItemMapper {
    fun loadNews(
        news: List<NewsDataResponse>,
        onClick: (NewsDataResponse) -> Unit
    ): Single<List<NewsModel>> {
        // Defers mapping to subscription; an exception thrown while mapping reaches subscribers
        // through onError instead of the caller.
        return Single.fromCallable {
            mapNewsItems(news, onClick)
        }
    }

    @Throws(ParseException::class)
    private fun mapNewsItems(
        news: List<NewsDataResponse>,
        onClick: (NewsDataResponse) -> Unit
    ): List<NewsModel> {
        return news.map {
            NewsModel(
                it.id,
                it.parkCode,
                ImageUiModel(
                    parkCode = it.parkCode,
                    imageUrl = it.image?.imageUrl?.takeIf { url -> url.isNotEmpty() },
                    imageType = ImageType.LowLevel,
                    backgroundColor = ColorSource.ResourceColor(R.color.mapbox_gray),
                    placeholderImage = R.drawable.ic_global_news_424_ix,
                    withTransition = true,
                    description = "",
                ),
                it.parkFullName ?: it.officeName(),
                it.title,
                TextFormatter.reformatIsoDate(it.releaseDate),
                it.releaseDate,
            ) { onClick(it) }
        }
    }
}
