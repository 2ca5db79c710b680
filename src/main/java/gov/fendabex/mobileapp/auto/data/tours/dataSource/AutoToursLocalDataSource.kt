/*
 * Locally stored tours: one tour looked up by id alone, wrapped in Optional, plus the list of tour
 * previews.
 */
package gov.fendabex.mobileapp.auto.data.tours.dataSource

import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface AutoToursLocalDataSource {
    fun getTour(id: String): Single<Optional<Tour>>
    fun getTourPreviews(): Single<List<TourPreview>>
}
