/*
 * Implements the type-ahead place DAO over the TypeAheadPlaces table, storing each entity as a
 * parkCode plus its places list serialized to text by ParkResponseJsonCodec. Three statement
 * adapters are built once in the constructor and reused: an ignoring insert, an aborting update
 * keyed by parkCode, and an insert/update pair for upserts. The insert and update methods run
 * synchronously inside a writable transaction through performBlocking, while deleteAll returns a
 * Completable that clears the table only when subscribed.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadDataResponse
import io.reactivex.rxjava3.core.Completable
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

/**
 * DAO for TypeAheadPlaces, whose UPDATE is keyed by parkCode. Upserts follow UpsertDao: findRowId
 * tries INSERT OR IGNORE, and insertEntity runs the UPDATE when that insert is ignored.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PlaceTypeAheadDao_Impl(
  __db: RoomDatabase,
) : PlaceTypeAheadDao() {
  private val __db: RoomDatabase

  /**
   * Shared by findRowId, findRowIds, insertEntities and insertPlace; it never fails on a key
   * conflict but reports an ignored row as id -1.
   */
  private val __insertAdapterOfPlaceTypeAheadDataResponse:
      EntityInsertAdapter<PlaceTypeAheadDataResponse>

  /**
   * Used only through updatePlace, which insertEntity calls.
   */
  private val __updateAdapterOfPlaceTypeAheadDataResponse:
      EntityDeleteOrUpdateAdapter<PlaceTypeAheadDataResponse>

  /**
   * Room's upsert adapter first runs the plain INSERT and, if that fails on a unique-key conflict,
   * runs the paired UPDATE for the same entity.
   */
  private val __upsertionAdapterOfPlaceTypeAheadDataResponse:
      EntityUpsertAdapter<PlaceTypeAheadDataResponse>
  init {
    this.__db = __db
    this.__insertAdapterOfPlaceTypeAheadDataResponse = object :
        EntityInsertAdapter<PlaceTypeAheadDataResponse>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `TypeAheadPlaces` (`placesList`,`parkCode`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlaceTypeAheadDataResponse) {
        // placesList is stored as a single text column. A null serialization result binds SQL
        // NULL.
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.parkCode)
      }
    }
    this.__updateAdapterOfPlaceTypeAheadDataResponse = object :
        EntityDeleteOrUpdateAdapter<PlaceTypeAheadDataResponse>() {
      // When no row has this parkCode the statement changes nothing and raises no error; OR ABORT
      // only throws if the new values break a constraint.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `TypeAheadPlaces` SET `placesList` = ?,`parkCode` = ? WHERE `parkCode` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PlaceTypeAheadDataResponse) {
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.parkCode)
        // parkCode is both the new value and the WHERE key, so an update replaces placesList and
        // never moves a row to another park.
        statement.bindText(3, entity.parkCode)
      }
    }
    this.__upsertionAdapterOfPlaceTypeAheadDataResponse =
        EntityUpsertAdapter<PlaceTypeAheadDataResponse>(object : EntityInsertAdapter<PlaceTypeAheadDataResponse>() {
      // No conflict clause here: the upsert adapter needs the insert to fail on an existing key so
      // it can fall back to the UPDATE below.
      protected override fun createQuery(): String =
          "INSERT INTO `TypeAheadPlaces` (`placesList`,`parkCode`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlaceTypeAheadDataResponse) {
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.parkCode)
      }
    }, object : EntityDeleteOrUpdateAdapter<PlaceTypeAheadDataResponse>() {
      protected override fun createQuery(): String =
          "UPDATE `TypeAheadPlaces` SET `placesList` = ?,`parkCode` = ? WHERE `parkCode` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PlaceTypeAheadDataResponse) {
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.parkCode)
        statement.bindText(3, entity.parkCode)
      }
    })
  }

  /**
   * Returns the new row id, or -1 when a conflicting row causes the insert to be ignored; that -1
   * is the signal the upsert flow uses to call insertEntity.
   */
  public override fun findRowId(t: PlaceTypeAheadDataResponse): Long = insertPlace(t)

  public override fun findRowIds(obj: List<PlaceTypeAheadDataResponse>): List<Long> {
    // Runs INSERT OR IGNORE for every entity. Each returned id lines up by position with its
    // entity, which UpsertDao.upsertAll relies on.
    return performBlocking(__db, false, true) {
    	  _connection ->
      val _result =
          __insertAdapterOfPlaceTypeAheadDataResponse.insertAndReturnIdsList(_connection, obj)
      _result
    }
  }

  /**
   * Despite its name this runs only the UPDATE keyed by parkCode, so an entity with no matching
   * row is not written.
   */
  public override fun insertEntity(t: PlaceTypeAheadDataResponse) = updatePlace(t)

  public override fun insertEntities(obj: List<PlaceTypeAheadDataResponse>) {
    // Inserts the entities with INSERT OR IGNORE, so rows are written after deleteAll.
    performBlocking(__db, false, true) {
    	  _connection ->
      __insertAdapterOfPlaceTypeAheadDataResponse.insert(_connection, obj)
    }
  }

  public fun insertPlace(obj: PlaceTypeAheadDataResponse): Long {
    // The arguments open a writable connection, not a read-only one, and wrap the insert in a
    // transaction.
    return performBlocking(__db, false, true) {
    	  _connection ->
      val _result = __insertAdapterOfPlaceTypeAheadDataResponse.insertAndReturnId(_connection,
          obj)
      _result
    }
  }

  public fun updatePlace(obj: PlaceTypeAheadDataResponse) {
    performBlocking(__db, false, true) {
    	  _connection ->
      __updateAdapterOfPlaceTypeAheadDataResponse.handle(_connection, obj)
    }
  }

  /**
   * Removes every row regardless of park; nothing runs until the Completable is subscribed.
   */
  public override fun deleteAll(): Completable {
    return RxRoom.createCompletable(__db, false, true) {
    	  _connection ->
        val _query: String = "DELETE from TypeAheadPlaces"
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
  }

  public companion object {
    /**
     * Returns an empty list because the placesList column is converted by direct calls to
     * ParkResponseJsonCodec, not by a registered type converter.
     */
    public fun getRequiredConverters(): List<Any>
    {
      return emptyList()
    }
  }
}
