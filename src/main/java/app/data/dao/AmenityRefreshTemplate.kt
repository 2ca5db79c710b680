/*
 * Defines an abstract store of ArParkDataEntity rows whose subclasses supply deletion, bulk insert
 * and a park-code lookup, with replaceAll chaining the first two.
 */
package app.data.dao

import gov.fendabex.mobileapp.data.entity.ArParkDataEntity
import io.reactivex.rxjava3.core.Single

/**
 * Encodes the "replace all" strategy: [deleteAll] followed by [insertAll].
 */
abstract class AmenityRefreshTemplate {

    open fun replaceAll(data: List<ArParkDataEntity>) {
        deleteAll()
        insertAll(data)
    }

    abstract fun deleteAll()
    abstract fun loadByParkCode(parkCode: String): Single<List<ArParkDataEntity>>
    abstract fun insertAll(data: List<ArParkDataEntity>)
}
