/*
 * Provides the web page CSS style, loading it from the local data source once and keeping it in
 * memory. It also looks up a park's full name through the DAO.
 */
package app.webstyle

import repository.StyleRepository
import app.data.dao.ParksDao
import app.park.categories.WebPageModifier.CssModifier
import gov.fendabex.mobileapp.data.source.WebPageStyleDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class StyleRepositoryImpl(
    private val parksDao: ParksDao,
    private val webPageStyleLocalDataSource: WebPageStyleDataSource
) : StyleRepository {

    /**
     * Set in doOnSuccess on the main thread. Once set, getStyle returns it through Single.just,
     * which emits on the subscriber's own thread. Until the first load succeeds, each call
     * reloads.
     */
    private var cachedStyle: CssModifier? = null

    override fun getStyle(): Single<CssModifier> {
        cachedStyle?.let { return Single.just(it) }
        return webPageStyleLocalDataSource.loadStyle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { cachedStyle = it }
    }

    override fun getParkName(parkCode: String): Maybe<String> {
        return parksDao.findFullNameByParkCode(parkCode)
    }
}
