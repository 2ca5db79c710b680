/*
 * Serves amenity categories by passing the call straight through to the DAO's getAllCategories,
 * without transforming the result.
 */
package app.amenities.data

import app.data.dao.AmenitiesCategoriesDao
import app.network.NpsApi

class AmenitiesRepository(
    private val networkService: NpsApi,
    private val amenitiesCategoriesDao: AmenitiesCategoriesDao<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse>
) {

    fun getAmenitiesCategories() =
        amenitiesCategoriesDao.getAllCategories()
}
