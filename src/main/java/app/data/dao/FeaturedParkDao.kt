/*
 * Writes FeaturedParks rows that are matched on parkCode, using Room's SQLite connection API. Each
 * public insert or update runs its private body inside performBlocking. The body passes the entity
 * or list to an adapter field, and that adapter prepares its SQL, binds the entity's two columns
 * and steps the statement. Inserts skip a row that conflicts with an existing one, while updates
 * abort on a constraint conflict. The adapters keep no per-call state, so the same instances serve
 * every call.
 */
package app.data.dao

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.park.data.response.featured.entity.FeaturedParksDataResponse
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

/**
 * Needs the database it writes to; each call borrows a connection from it rather than holding one.
 */
internal class FeaturedParkDao(
  private val __db: RoomDatabase,
) : BaseFeaturedParkDao() {
  private val __insertAdapter: EntityInsertAdapter<FeaturedParksDataResponse>

  private val __updateAdapter: EntityDeleteOrUpdateAdapter<FeaturedParksDataResponse>

  /**
   * Pairs a plain INSERT with an UPDATE matched on parkCode. The upsert tries the insert first and
   * falls back to the update on a unique-constraint conflict, so the insert half must throw rather
   * than ignore conflicts.
   */
  private val __upsertAdapter: EntityUpsertAdapter<FeaturedParksDataResponse>

  init {
    this.__insertAdapter = FeaturedParkInsertIgnoreAdapter()
    this.__updateAdapter = FeaturedParkUpdateOrAbortAdapter()
    this.__upsertAdapter = EntityUpsertAdapter(
      FeaturedParkInsertAdapter(), object : EntityDeleteOrUpdateAdapter<FeaturedParksDataResponse>() {
          // parkCode is set to the same value it is matched on, so the key never changes and only
          // description is rewritten; if no row matches, nothing changes.
          protected override fun createQuery(): String =
            "UPDATE `FeaturedParks` SET `parkCode` = ?,`description` = ? WHERE `parkCode` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: FeaturedParksDataResponse) {
            statement.bindText(1, entity.parkCode)
            // A null description is bound as SQL NULL because bindText takes only a non-null
            // string.
            if (entity.description == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, entity.description)
            }
            statement.bindText(3, entity.parkCode)
          }
        }
    )
  }

  /**
   * false and true ask for a writable connection inside a transaction, so an exception rolls back
   * whatever the call wrote.
   */
  public override fun insertOne(obj: FeaturedParksDataResponse): Long = performBlocking(__db, false, true) {
      _connection -> this.insertOneBody(obj, _connection)
    }

  /**
   * One transaction covers the whole list, so an exception on any item also undoes the items
   * written before it.
   */
  public override fun insertAll(obj: List<FeaturedParksDataResponse>): List<Long> = performBlocking(__db, false, true) {
      _connection -> this.insertAllBody(obj, _connection)
    } 

  public override fun updateOne(obj: FeaturedParksDataResponse): Unit = performBlocking(__db, false, true) {
      _connection -> this.updateOneBody(obj, _connection)
    }

  public override fun updateAll(obj: List<FeaturedParksDataResponse>): Unit {
    performBlocking(__db, false, true) { _connection -> updateAllBody(obj, _connection) }
  }

  private fun insertOneBody(__entity: FeaturedParksDataResponse, _connection: SQLiteConnection): Long =
      __insertAdapter.insertAndReturnId(_connection, __entity)

  private fun insertAllBody(__entityList: List<FeaturedParksDataResponse>, _connection: SQLiteConnection): List<Long> =
      __insertAdapter.insertAndReturnIdsList(_connection, __entityList)

  private fun updateOneBody(__entity: FeaturedParksDataResponse, _connection: SQLiteConnection): Unit {
    __updateAdapter.handle(_connection, __entity)
  }

  /**
   * handleMultiple runs the UPDATE once for each entity; the count of changed rows is not returned
   * to the caller.
   */
  private fun updateAllBody(__entityList: List<FeaturedParksDataResponse>, _connection: SQLiteConnection): Unit {
    __updateAdapter.handleMultiple(_connection, __entityList)
  }

  /**
   * OR IGNORE turns a conflicting insert into a silent no-op instead of an exception, so insertOne
   * and insertAll do not throw on a conflict.
   */
  private class FeaturedParkInsertIgnoreAdapter : EntityInsertAdapter<FeaturedParksDataResponse>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `FeaturedParks` (`parkCode`,`description`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FeaturedParksDataResponse) {
      statement.bindText(1, entity.parkCode)
      if (entity.description == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.description)
      }
    }
  }

  /**
   * OR ABORT makes a constraint conflict throw and undo that statement's changes. Because
   * updateAll runs in a transaction, the exception also rolls back entities updated earlier in the
   * list.
   */
  private class FeaturedParkUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<FeaturedParksDataResponse>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `FeaturedParks` SET `parkCode` = ?,`description` = ? WHERE `parkCode` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FeaturedParksDataResponse) {
      statement.bindText(1, entity.parkCode)
      if (entity.description == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.description)
      }
      // The third binding repeats parkCode for the WHERE clause; it must equal the first binding,
      // since the row is found by that key.
      statement.bindText(3, entity.parkCode)
    }
  }

  /**
   * Plain INSERT that serves as the first half of the upsert; its exception on a unique-constraint
   * conflict is what makes the upsert switch to the update.
   */
  private class FeaturedParkInsertAdapter : EntityInsertAdapter<FeaturedParksDataResponse>() {
    protected override fun createQuery(): String = "INSERT INTO `FeaturedParks` (`parkCode`,`description`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FeaturedParksDataResponse) {
      statement.bindText(1, entity.parkCode)
      if (entity.description == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.description)
      }
    }
  }

  public companion object {
    public fun getRequiredTypes(): List<KClass<*>> = emptyList()
  }
}
