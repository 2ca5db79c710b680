/*
 * Implements MapCoordinatesDao against the MapCoordinates table, keyed by parkCode, with the
 * coordinates stored in one text column. Three adapters built once in init hold the
 * insert-or-ignore, update-or-abort and upsert statements. Each blocking write method hands its
 * entity or list to one of these adapters inside performBlocking, which runs in a write
 * transaction. upsertAllCompletable and getByParkCode instead return RxJava sources whose work
 * runs on subscription. Every write path turns the coordinates list into text with
 * ParkResponseJsonCodec, and the read path splits it back with the same codec.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass

/** Room-generated implementation of MapCoordinatesDao over the MapCoordinates table. */
public class MapCoordinatesDao_Impl(
  __db: RoomDatabase,
) : MapCoordinatesDao() {
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE statement used by both insert overloads.
   */
  private val __insertAdapterOfMapCoordinateDataResponse: EntityInsertAdapter<MapCoordinateDataResponse>

  /**
   * UPDATE OR ABORT statement keyed by parkCode, shared by update and updateMapCoordinates.
   */
  private val __updateAdapterOfMapCoordinateDataResponse: EntityDeleteOrUpdateAdapter<MapCoordinateDataResponse>

  /**
   * Tries the plain insert first and, on a key conflict, runs the paired update; used by
   * upsertAllCompletable.
   */
  private val __upsertAdapterOfMapCoordinateDataResponse: EntityUpsertAdapter<MapCoordinateDataResponse>
  init {
    this.__db = __db
    this.__insertAdapterOfMapCoordinateDataResponse = object : EntityInsertAdapter<MapCoordinateDataResponse>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `MapCoordinates` (`parkCode`,`coordinates`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MapCoordinateDataResponse) {
        statement.bindText(1, entity.parkCode)
        // A null list is bound as SQL NULL; otherwise the codec's joined text is stored.
        val _tmp: String? = entity.coordinates?.let { ParkResponseJsonCodec.joinCommaSeparated(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }
    this.__updateAdapterOfMapCoordinateDataResponse = object : EntityDeleteOrUpdateAdapter<MapCoordinateDataResponse>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `MapCoordinates` SET `parkCode` = ?,`coordinates` = ? WHERE `parkCode` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MapCoordinateDataResponse) {
        statement.bindText(1, entity.parkCode)
        val _tmp: String? = entity.coordinates?.let { ParkResponseJsonCodec.joinCommaSeparated(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // The third parameter is the WHERE key, so the row with this parkCode receives the new
        // values.
        statement.bindText(3, entity.parkCode)
      }
    }
    this.__upsertAdapterOfMapCoordinateDataResponse = EntityUpsertAdapter<MapCoordinateDataResponse>(object : EntityInsertAdapter<MapCoordinateDataResponse>() {
      protected override fun createQuery(): String = "INSERT INTO `MapCoordinates` (`parkCode`,`coordinates`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MapCoordinateDataResponse) {
        statement.bindText(1, entity.parkCode)
        val _tmp: String? = entity.coordinates?.let { ParkResponseJsonCodec.joinCommaSeparated(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<MapCoordinateDataResponse>() {
      protected override fun createQuery(): String = "UPDATE `MapCoordinates` SET `parkCode` = ?,`coordinates` = ? WHERE `parkCode` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MapCoordinateDataResponse) {
        statement.bindText(1, entity.parkCode)
        val _tmp: String? = entity.coordinates?.let { ParkResponseJsonCodec.joinCommaSeparated(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        statement.bindText(3, entity.parkCode)
      }
    })
  }

  /**
   * performBlocking runs the block on the calling thread in a write transaction, as its false and
   * true arguments ask.
   */
  public override fun insert(obj: MapCoordinateDataResponse): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfMapCoordinateDataResponse.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * The ids line up with obj by index, with -1 for each skipped row.
   */
  public override fun insert(obj: List<MapCoordinateDataResponse>): List<Long> = performBlocking(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfMapCoordinateDataResponse.insertAndReturnIdsList(_connection, obj)
    _result
  }

  public override fun update(obj: MapCoordinateDataResponse): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfMapCoordinateDataResponse.handle(_connection, obj)
  }

  /**
   * Nothing is written until subscription; the whole list is then upserted in one write
   * transaction.
   */
  public override fun upsertAllCompletable(coordinates: List<MapCoordinateDataResponse>): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __upsertAdapterOfMapCoordinateDataResponse.upsert(_connection, coordinates)
  }

  public override fun getByParkCode(parkCode: String): Maybe<MapCoordinateDataResponse> {
    val _sql: String = "SELECT * FROM MapCoordinates WHERE parkCode = ?"
    // Runs read-only and outside a transaction, per the true and false arguments.
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        // Throws if the result has no such column, rather than reading a wrong index.
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _result: MapCoordinateDataResponse?
        if (_stmt.step()) {
          val _tmpParkCode: String = _stmt.getText(_columnIndexOfParkCode)
          val _tmpCoordinates: List<String>?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmpCoordinates = null
          } else {
            // The stored text is turned back into a list by the codec's split.
            _tmpCoordinates = ParkResponseJsonCodec.splitCommaSeparated(_stmt.getText(_columnIndexOfCoordinates))
          }
          _result = MapCoordinateDataResponse(_tmpParkCode, _tmpCoordinates)
        } else {
          // No row gives null, which the Maybe turns into an empty completion.
          _result = null
        }
        _result
      } finally {
        // Closes the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * Updates each entry by parkCode inside one write transaction; entries with no stored row change
   * nothing.
   */
  public override fun updateMapCoordinates(obj: List<MapCoordinateDataResponse>): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfMapCoordinateDataResponse.handleMultiple(_connection, obj)
  }

  public companion object {
    /**
     * No converter classes are needed, since the coordinates codec is called directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
