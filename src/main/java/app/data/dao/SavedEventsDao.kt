package app.data.dao

import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.core.Observable

public abstract class SavedEventsDao() : UpsertDao() {
  // Inserts the event only when no row with its id exists yet.
  public open fun insertIfAbsent(savedEventsDataResponse: SavedEventsDataResponse): Boolean {
    // Returns false without writing when the id already has a row. True means the count was zero
    // and the insert was issued.
    if (countById(savedEventsDataResponse.id) > 0) return false
    insertAndReturnId(savedEventsDataResponse)
    return true
  }

  public abstract fun observeAll(): Observable<List<SavedEventsDataResponse>>

  public abstract fun observeById(id: String): Observable<SavedEventsDataResponse?>

  public abstract fun countById(id: String): Int
}
