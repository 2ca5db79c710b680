/*
 * Single-method contract streaming a park's GTFS data; Optional lets absence be emitted, since
 * RxJava streams cannot carry null.
 */
package gov.fendabex.mobileapp.gtfs.data.repository

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

import io.reactivex.rxjava3.core.Observable

import java.util.Optional

fun interface GftsRepository {

    fun get(parkCode: String): Observable<Optional<List<GtfsData>>>
}
