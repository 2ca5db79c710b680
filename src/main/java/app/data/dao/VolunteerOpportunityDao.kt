/*
 * Reads and writes VolunteerOpportunitiesDataResponse rows in the VolunteerOpportunities table of
 * a RoomDatabase. Insert methods use the INSERT OR IGNORE adapter and update methods use the
 * UPDATE OR ABORT adapter. Each is run by performBlocking in a write transaction on the calling
 * thread, and the companion helpers reach the private adapters through the DAO passed to them.
 * upsertAll, deleteByIds and getAll instead return RxJava types that run their SQL only when
 * subscribed. attributes and siteR are stored as JSON text through ParkResponseJsonCodec and
 * rebuilt into objects by getAll().
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.opportunity.Attributes
import gov.fendabex.mobileapp.park.data.response.opportunity.SiteR
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

public class VolunteerOpportunityDao(
  __db: RoomDatabase,
) : EntityDao<VolunteerOpportunitiesDataResponse>() {
  /**
   * Assigned in init from the constructor parameter of the same name; every method runs its work
   * against this database.
   */
  private val __db: RoomDatabase

  /**
   * OR IGNORE: inserting a row that conflicts with a stored one keeps the stored row instead of
   * throwing.
   */
  private val insertionAdapter: EntityInsertAdapter<VolunteerOpportunitiesDataResponse> =
      InsertOrIgnoreAdapter()

  /**
   * OR ABORT: a constraint failure during an update throws, and the exception ends the surrounding
   * transaction without committing it.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<VolunteerOpportunitiesDataResponse> =
      UpdateOrAbortAdapter()

  /**
   * Set in init; it pairs the plain InsertAdapter and UpdateAdapter, not the two adapters above.
   */
  private val upsertionAdapter: EntityUpsertAdapter<VolunteerOpportunitiesDataResponse>

  /**
   * The flags request a writable connection inside a transaction; the call blocks the current
   * thread until the insert finishes.
   */
  public override fun insertAndReturnId(obj: VolunteerOpportunitiesDataResponse): Long = performBlocking(__db, false, true) { _connection ->
      insertAndReturnIdInTx(this, obj, _connection)
  }

  /**
   * All rows go in within one transaction, and the returned ids follow the order of the list.
   */
  public override fun insertAndReturnIds(obj: List<VolunteerOpportunitiesDataResponse>): List<Long> = performBlocking(__db, false, true) { _connection ->
      insertAllAndReturnIdsInTx(this, obj, _connection)
  }

  /**
   * Rewrites the row that has the entity's id; if no row has that id, nothing changes.
   */
  public override fun update(obj: VolunteerOpportunitiesDataResponse): Unit = performBlocking(__db, false, true) { _connection ->
      updateInTx(this, obj, _connection)
  }

  public override fun updateAll(obj: List<VolunteerOpportunitiesDataResponse>): Unit = performBlocking(__db, false, true) { _connection ->
      updateAllInTx(this, obj, _connection)
  }

  /**
   * Nothing runs until the Completable is subscribed. For each element, Room tries the plain
   * insert and, if it fails on a unique constraint, runs the update for that id instead.
   */
  public override fun upsertAll(obj: List<VolunteerOpportunitiesDataResponse>): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
      upsertionAdapter.upsert(_connection, obj)
  }

  public override fun deleteByIds(ids: List<String>): Completable {
    // The SQL gets one placeholder per id; for ids ["a","b","c"] it ends in where id in (?,?,?).
    val _sql: String = buildString {
      append("DELETE FROM VolunteerOpportunities where id in (")
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order appendPlaceholders wrote them, so the ids
        // are bound in list order.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE produces no rows, so a single step executes it completely.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override fun getAll(): Maybe<List<VolunteerOpportunitiesDataResponse>> {
    val _sql: String = "SELECT * FROM VolunteerOpportunities"
    // Runs read-only and outside a transaction (true, false), unlike the write paths above, and
    // only on subscription.
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before the loop, because SELECT * fixes no
        // column order; a renamed or missing column throws here instead of reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSiteR: Int = getColumnIndexOrThrow(_stmt, "siteR")
        val _columnIndexOfCommunityLinkC: Int = getColumnIndexOrThrow(_stmt, "communityLinkC")
        val _columnIndexOfActivitiesC: Int = getColumnIndexOrThrow(_stmt, "activitiesC")
        val _columnIndexOfShortDescC: Int = getColumnIndexOrThrow(_stmt, "shortDescriptionC")
        val _columnIndexOfSuitabilityC: Int = getColumnIndexOrThrow(_stmt, "suitabilityC")
        val _columnIndexOfCityC: Int = getColumnIndexOrThrow(_stmt, "cityC")
        val _columnIndexOfStateProvC: Int = getColumnIndexOrThrow(_stmt, "stateProvinceC")
        val _columnIndexOfEndDateC: Int = getColumnIndexOrThrow(_stmt, "endDateC")
        val _columnIndexOfStartDateC: Int = getColumnIndexOrThrow(_stmt, "startDateC")
        val _columnIndexOfDifficultyLevlC: Int = getColumnIndexOrThrow(_stmt, "difficultyLevelC")
        val _result: MutableList<VolunteerOpportunitiesDataResponse> = mutableListOf()
        while (_stmt.step()) {
          val _item: VolunteerOpportunitiesDataResponse
          val _tmpId: String
          // id is read with no null check, which matches the non-null bind in the adapters.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          // Stored JSON text is turned back into an Attributes object; a NULL column hands null to
          // the codec.
          val _tmpAttributes_1: Attributes? = ParkResponseJsonCodec.deserializeAttributes(_tmpAttributes)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSiteR: String?
          if (_stmt.isNull(_columnIndexOfSiteR)) {
            _tmpSiteR = null
          } else {
            _tmpSiteR = _stmt.getText(_columnIndexOfSiteR)
          }
          // siteR comes back through the codec in the same way.
          val _tmpSiteR_1: SiteR? = ParkResponseJsonCodec.deserializeSiteR(_tmpSiteR)
          val _tmpCommunityLinkC: String?
          if (_stmt.isNull(_columnIndexOfCommunityLinkC)) {
            _tmpCommunityLinkC = null
          } else {
            _tmpCommunityLinkC = _stmt.getText(_columnIndexOfCommunityLinkC)
          }
          val _tmpActivitiesC: String?
          if (_stmt.isNull(_columnIndexOfActivitiesC)) {
            _tmpActivitiesC = null
          } else {
            _tmpActivitiesC = _stmt.getText(_columnIndexOfActivitiesC)
          }
          val _tmpShortDescC: String?
          if (_stmt.isNull(_columnIndexOfShortDescC)) {
            _tmpShortDescC = null
          } else {
            _tmpShortDescC = _stmt.getText(_columnIndexOfShortDescC)
          }
          val _tmpSuitabilityC: String?
          if (_stmt.isNull(_columnIndexOfSuitabilityC)) {
            _tmpSuitabilityC = null
          } else {
            _tmpSuitabilityC = _stmt.getText(_columnIndexOfSuitabilityC)
          }
          val _tmpCityC: String?
          if (_stmt.isNull(_columnIndexOfCityC)) {
            _tmpCityC = null
          } else {
            _tmpCityC = _stmt.getText(_columnIndexOfCityC)
          }
          val _tmpStateProvC: String?
          if (_stmt.isNull(_columnIndexOfStateProvC)) {
            _tmpStateProvC = null
          } else {
            _tmpStateProvC = _stmt.getText(_columnIndexOfStateProvC)
          }
          val _tmpEndDateC: String?
          if (_stmt.isNull(_columnIndexOfEndDateC)) {
            _tmpEndDateC = null
          } else {
            _tmpEndDateC = _stmt.getText(_columnIndexOfEndDateC)
          }
          val _tmpStartDateC: String?
          if (_stmt.isNull(_columnIndexOfStartDateC)) {
            _tmpStartDateC = null
          } else {
            _tmpStartDateC = _stmt.getText(_columnIndexOfStartDateC)
          }
          val _tmpDifficultyLevlC: String?
          if (_stmt.isNull(_columnIndexOfDifficultyLevlC)) {
            _tmpDifficultyLevlC = null
          } else {
            _tmpDifficultyLevlC = _stmt.getText(_columnIndexOfDifficultyLevlC)
          }
          // Arguments are positional and must follow the constructor's parameter order; the
          // thirteen values here follow the adapters' column order.
          _item =
              VolunteerOpportunitiesDataResponse(_tmpId,_tmpAttributes_1,_tmpName,_tmpSiteR_1,_tmpCommunityLinkC,_tmpActivitiesC,_tmpShortDescC,_tmpSuitabilityC,_tmpCityC,_tmpStateProvC,_tmpEndDateC,_tmpStartDateC,_tmpDifficultyLevlC)
          _result.add(_item)
        }
        // Every row has been read by this point; an empty table gives an empty list, not an absent
        // result.
        return@createMaybe _result
      } finally {
        _stmt.close()
      }
    }
  }

  init {
    this.__db = __db
    // Room's upsert needs an insert that fails on conflict so it can fall back to the update; the
    // OR IGNORE adapter would swallow the conflict, and the update would never run.
    this.upsertionAdapter = EntityUpsertAdapter<VolunteerOpportunitiesDataResponse>(InsertAdapter(), UpdateAdapter())
  }

  public companion object {
    /**
     * No Room type converters are listed; the JSON columns are converted by direct
     * ParkResponseJsonCodec calls in the adapters and in getAll().
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These helpers sit in the companion and take the DAO explicitly; because they belong to the
     * same class, they can read its private adapters. The caller's performBlocking supplies the
     * connection and the open transaction.
     */
    private fun insertAndReturnIdInTx(
      __dao: VolunteerOpportunityDao,
      response: VolunteerOpportunitiesDataResponse,
      connection: SQLiteConnection,
    ): Long = __dao.insertionAdapter.insertAndReturnId(connection, response)

    private fun insertAllAndReturnIdsInTx(
      __dao: VolunteerOpportunityDao,
      list: List<VolunteerOpportunitiesDataResponse>,
      connection: SQLiteConnection,
    ): List<Long> = __dao.insertionAdapter.insertAndReturnIdsList(connection, list)

    private fun updateInTx(
      __dao: VolunteerOpportunityDao,
      response: VolunteerOpportunitiesDataResponse,
      connection: SQLiteConnection,
    ) {
      // handle returns the count of changed rows, but it is discarded here, so callers cannot tell
      // whether any row matched.
      __dao.updateAdapter.handle(connection, response)
    }

    private fun updateAllInTx(
      __dao: VolunteerOpportunityDao,
      list: List<VolunteerOpportunitiesDataResponse>,
      connection: SQLiteConnection,
    ) {
      // Updates each element in turn on the same connection and transaction; a single abort fails
      // the whole batch.
      __dao.updateAdapter.handleMultiple(connection, list)
    }
  }
}
