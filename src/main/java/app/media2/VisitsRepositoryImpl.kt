/*
 * Forwards visit operations to the visits DAO, adding only an io scheduler for delete and a
 * combined text key for edit.
 */
package app.media2

import app.data.dao.VisitsDao
import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class VisitsRepositoryImpl(
    private val visitsDao: VisitsDao
) : VisitsRepository {

    override fun add(visitsEntry: VisitsEntry): Completable {
        return visitsDao.upsertEntryRx(visitsEntry)
    }

    override fun delete(visitId: String): Completable {
        // deleteVisit is a plain blocking call, so it is wrapped in fromAction and moved to the io
        // scheduler. The other methods return the DAO's reactive types unchanged.
        return Completable.fromAction {
            deleteById(visitId)
        }.subscribeOn(Schedulers.io())
    }

    private fun deleteById(visitId: String) {
        visitsDao.deleteVisit(visitId)
    }

    override fun get(): Flowable<List<VisitsEntry>> {
        return visitsDao.observeVisits()
    }

    override fun get(parkCode: String): Single<List<VisitsEntry>> {
        return visitsDao.getVisitById(parkCode)
    }

    override fun get(parkCode: String, page: Int): Single<VisitsEntry> {
        return visitsDao.getVisitsPage(parkCode, page)
    }

    override fun getById(visitId: String): Single<VisitsEntry> {
        return visitsDao.getVisitCount(visitId)
    }

    override fun pin(visitId: String): Completable {
        return visitsDao.insertVisit(visitId)
    }

    override fun unpin(visitId: String): Completable {
        return visitsDao.updateVisit(visitId)
    }

    override fun edit(visitId: String, parkCode: String?, page: Int): Completable {
        // The second argument is parkCode joined with page as text, e.g. "ABC" and 2 give "ABC2",
        // and a null parkCode gives "null2".
        return visitsDao.recordVisitEvent(visitId, parkCode + page, page)
    }
}
