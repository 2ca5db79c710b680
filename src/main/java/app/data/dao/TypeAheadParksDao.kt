/*
 * Keeps park names for type-ahead in the TypeAheadParks table, whose only column is name, through
 * a Room database passed to the constructor. Inserts and updates run blocking on the calling
 * thread in a write transaction, while deleteAll returns a Completable that clears the table only
 * when subscribed. Every adapter binds that single name column, so the name is both the stored
 * value and the key used to find a row.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadDataResponse
import io.reactivex.rxjava3.core.Completable
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

public class TypeAheadParksDao(
  private val __db: RoomDatabase,
) : TypeAheadDao() {
  /**
   * A name that conflicts with a unique key is skipped rather than failing, and Room reports -1
   * for that insert.
   */
  private val __insertAdapterOfParkTypeAheadDataResponse: EntityInsertAdapter<ParkTypeAheadDataResponse> =
      object : EntityInsertAdapter<ParkTypeAheadDataResponse>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `TypeAheadParks` (`name`) VALUES (?)"

    public override fun bind(statement: SQLiteStatement, entity: ParkTypeAheadDataResponse) {
      statement.bindText(1, entity.name)
    }
  }

  /**
   * The WHERE clause matches by the same name that is written, so an update can only reach a row
   * whose name already equals the entity's and never renames one.
   */
  private val __updateAdapterOfParkTypeAheadDataResponse: EntityDeleteOrUpdateAdapter<ParkTypeAheadDataResponse> = object :
      EntityDeleteOrUpdateAdapter<ParkTypeAheadDataResponse>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `TypeAheadParks` SET `name` = ? WHERE `name` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ParkTypeAheadDataResponse) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.name)
    }
  }

  /**
   * Tries the plain insert first and falls back to the update when the insert hits a unique-key
   * conflict.
   */
  private val __upsertAdapterOfParkTypeAheadDataResponse: EntityUpsertAdapter<ParkTypeAheadDataResponse> =
      EntityUpsertAdapter(object : EntityInsertAdapter<ParkTypeAheadDataResponse>() {
    protected override fun createQuery(): String = "INSERT INTO `TypeAheadParks` (`name`) VALUES (?)"

    public override fun bind(statement: SQLiteStatement, entity: ParkTypeAheadDataResponse) {
      statement.bindText(1, entity.name)
    }
  }, object : EntityDeleteOrUpdateAdapter<ParkTypeAheadDataResponse>() {
    protected override fun createQuery(): String = "UPDATE `TypeAheadParks` SET `name` = ? WHERE `name` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ParkTypeAheadDataResponse) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.name)
    }
  })

  public override fun insertAndReturnId(obj: ParkTypeAheadDataResponse): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfParkTypeAheadDataResponse.insertAndReturnId(_connection, obj)
  }

  /**
   * Null entries are skipped, and all inserts share one transaction, so a failure rolls back the
   * batch.
   */
  public override fun insertAndReturnIdsList(obj: List<ParkTypeAheadDataResponse?>): List<Long?> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfParkTypeAheadDataResponse.insertAndReturnIdsList(_connection, obj)
  }

  public override fun update(obj: ParkTypeAheadDataResponse): Unit = performBlocking(__db, false, true) {
      _connection ->
    __updateAdapterOfParkTypeAheadDataResponse.handle(_connection, obj)
  }

  public override fun updateAll(obj: List<ParkTypeAheadDataResponse?>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __updateAdapterOfParkTypeAheadDataResponse.handleMultiple(_connection, obj)
  }

  /**
   * Nothing is deleted until the Completable is subscribed; the statement then runs in a write
   * transaction and, with no WHERE clause, removes every row.
   */
  public override fun deleteAll(): Completable {
    val _sql: String = "DELETE from TypeAheadParks"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Qualified so the call does not resolve to this function and recurse.
     */
    public fun emptyList(): List<Any> = kotlin.collections.emptyList()
  }
}
