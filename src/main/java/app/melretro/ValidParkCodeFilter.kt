/*
 * Keeps only the given park codes that exist in the database, reading all stored codes on first
 * use and caching them for later calls.
 */
package app.melretro

import app.data.dao.ParksDao
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ValidParkCodeFilter(private val parksDao: ParksDao) : FilterValidParkCodes {

    private var cachedCodes: Set<String> = emptySet()

    override fun invoke(parkCodes: List<String>): Single<List<String>> {
        return when (cachedCodes.isEmpty()) {
            // An empty DAO result becomes an IllegalStateException. If the stored codes come back
            // as an empty list, the cache stays empty and the next call queries again.
            true -> parksDao.findAllParkCodes().switchIfEmpty(Single.error(IllegalStateException()))
            false -> Single.just(cachedCodes)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { dbParkCodes ->
                if (cachedCodes.isEmpty()) {
                    cachedCodes = dbParkCodes.toSet()
                }
            }
            .flatMap { dbParkCodes ->
                Single.just(parkCodes.filter { code -> code in dbParkCodes })
                    .subscribeOn(Schedulers.io())
            }
    }
}
