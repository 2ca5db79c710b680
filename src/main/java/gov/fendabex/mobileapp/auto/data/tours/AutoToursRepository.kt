/*
 * Tour contract: lists tour previews, and loads one tour by park code and tour id as an Optional
 * that may be empty.
 */
package gov.fendabex.mobileapp.auto.data.tours

import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface AutoToursRepository {
    fun getTours(): Single<List<TourPreview>>

    fun getTourStops(parkCode: String, tourId: String): Single<Optional<Tour>>
}
