/*
 * Streams location status as a Flowable, and callers that pass no interval get the private
 * companion default.
 */
package gov.fendabex.mobileapp.auto.data.tours.dataSource

import gov.fendabex.mobileapp.auto.data.model.LocationStatus

import io.reactivex.rxjava3.core.Flowable

interface UserLocationDataSource {
    fun checkLocation(interval: Long = DEFAULT_INTERVAL): Flowable<LocationStatus>

    companion object {
        private const val DEFAULT_INTERVAL = 30000L
    }
}
