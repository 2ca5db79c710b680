package app.data.dao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

public abstract class VisitsDao() : UpsertDao() {
  public abstract fun deleteVisitById(visitsId: String)

  // Removes the visit's entries before the visit itself.
  public open fun deleteVisit(visitsId: String) {
    // Entries are deleted first. If the second delete fails, the visit is left with no entries
    // rather than entries being left without their visit.
    deleteVisitsByVisitId(visitId = visitsId)
    deleteVisitById(visitsId)
  }

  public abstract fun observeVisits(): Flowable<*>

  public abstract fun getVisitById(visitsId: String): Single<*>

  public abstract fun getVisitsPage(visitsId: String, limit: Int?): Single<*>

  public abstract fun getVisitCount(visitsId: String): Single<Int>

  public abstract fun countAllVisits(): Single<Int>

  public abstract fun deleteVisitsByVisitId(visitId: String)

  public abstract fun insertVisit(visitsId: String): Completable

  public abstract fun updateVisit(visitsId: String): Completable

  public abstract fun recordVisitEvent(date: String, type: String, count: Int): Completable

  public abstract fun recordVisitDetails(
    searchType: String,
    searchTerm: String,
    searchResults: Int,
    startTime: Long,
    endTime: Long,
  ): Completable
}
