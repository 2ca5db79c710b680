/*
 * Single-method contract streaming a map of string keys to string lists.
 */
package gov.fendabex.mobileapp.gtfs.data.repository

import io.reactivex.rxjava3.core.Observable

fun interface GtfsListingRepository {

    fun get(): Observable<Map<String, List<String>>>
}
