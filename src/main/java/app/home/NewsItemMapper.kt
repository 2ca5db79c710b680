/*
 * Converts news responses into news UI models, each with an image model that uses fixed
 * placeholder styling, a display park name and a reformatted date. mapNews wraps the conversion in
 * a Single, so the mapping runs each time the Single is subscribed rather than when mapNews is
 * called. The click callback runs only when a model's onClick is invoked, and it receives the
 * original response.
 */
package app.home

import app.format.TextFormatter
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.news.NewsState
import app.theme.ImageColors
import app.theme.ImageDrawables
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import gov.fendabex.mobileapp.park.data.response.news.officeName
import io.reactivex.rxjava3.core.Single

class NewsItemMapper {
    private fun buildNewsItems(
        list: List<NewsDataResponse>,
        onClick: (NewsDataResponse) -> Unit
    ): List<NewsState.NewsModel> {
        // Each response yields one model, in input order. An empty image URL is turned into null,
        // so that model carries no URL next to its placeholder drawable and color. parkName uses
        // officeName() only when parkFullName is null. The raw releaseDate is kept beside the
        // formatted date.
        return list.map { news ->
            NewsState.NewsModel(
                id = news.id,
                parkCode = news.parkCode,
                image = ImageUiModel(
                    parkCode = news.parkCode,
                    imageUrl = news.image?.imageUrl?.takeIf { it.isNotEmpty() },
                    imageType = ImageType.LowLevel,
                    backgroundColor = ColorSource.ResourceColor(ImageColors.placeholder),
                    placeholderImage = ImageDrawables.placeholder,
                    description = ""
                ),
                parkName = news.parkFullName ?: news.officeName(),
                title = news.title,
                date = TextFormatter.reformatIsoDate(news.releaseDate),
                releaseDate = news.releaseDate,
                onClick = { notifyNewsClick(onClick, news) }
            )
        }
    }

    private fun notifyNewsClick(onClick: (NewsDataResponse) -> Unit, news: NewsDataResponse) {
        onClick.invoke(news)
    }

    /**
     * Errors thrown while building the list reach subscribers as the Single's error instead of
     * being thrown from this call.
     */
    fun mapNews(
        news: List<NewsDataResponse>,
        onClick: (NewsDataResponse) -> Unit
    ): Single<List<NewsState.NewsModel>> = Single.fromCallable { buildNewsItems(news, onClick) }
}
