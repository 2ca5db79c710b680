/*
 * Contract for visit records keyed by id, park code and year. All the one-shot reads return
 * Single, while the unfiltered get returns a Flowable that can emit a new list over time.
 */
package gov.fendabex.mobileapp.visits.data.repository

import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface VisitsRepository {

    fun get(parkCode: String, year: Int) : Single<VisitsEntry>

    fun get(parkCode: String) : Single<List<VisitsEntry>>

    fun getById(visitId: String) : Single<VisitsEntry>

    fun get() : Flowable<List<VisitsEntry>>

    fun add(visitsEntry: VisitsEntry): Completable

    /**
     * parkCode is nullable in this contract, although EditVisitsUseCase always passes a non-null
     * value.
     */
    fun edit(visitId:String, parkCode: String?, year: Int) : Completable

    fun delete(visitId: String) : Completable

    fun pin(visitId: String): Completable

    fun unpin(visitId: String): Completable
}
