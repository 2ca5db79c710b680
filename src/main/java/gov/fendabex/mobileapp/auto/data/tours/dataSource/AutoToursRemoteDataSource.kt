/*
 * Remote tour source: get lists tour previews, while getStops needs both park code and tour id and
 * yields an Optional tour.
 */
package gov.fendabex.mobileapp.auto.data.tours.dataSource

import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface AutoToursRemoteDataSource {
    fun get(): Single<List<TourPreview>>
    fun getStops(parkCode: String, tourId: String): Single<Optional<Tour>>
}
