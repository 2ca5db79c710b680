package repository

import app.park.categories.WebPageModifier.CssModifier
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The web page's stylesheet and the park name for a park code (WebPageViewModel's two reads).
 */
interface StyleRepository {
    fun getStyle(): Single<CssModifier>

    fun getParkName(parkCode: String): Maybe<String>
}
