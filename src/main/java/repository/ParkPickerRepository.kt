package repository

import app.data.dao.ParksDao
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Single

/**
 * The parks the picker offers: every stored park, by name. No stored parks gives an empty list.
 */
class ParkPickerRepository(private val parksDao: ParksDao) {
    fun observeParks(): Single<List<ParksDataResponse>> =
        parksDao.findAll()
            .defaultIfEmpty(emptyList())
            .map { parks -> parks.sortedBy { it.fullName ?: it.name ?: it.parkCode.orEmpty() } }
}
